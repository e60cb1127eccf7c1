// Stand-in for the cocos2d-android engine: a node of the scene tree. It renders nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final CGPoint position = CGPoint.make(0, 0);
	private final CGPoint anchorPoint = CGPoint.make(0, 0);
	private final CGSize contentSize = new CGSize(0, 0);
	private float scaleX = 1, scaleY = 1;
	private boolean visible = true, running;
	/**
	 * An untagged node has tag 0 here, so removeChildByTag(0) can remove it; in the engine an
	 * untagged node has tag -1, its invalid tag.
	 */
	private int tag, zOrder;
	private CCNode parent;
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	final ArrayList<UpdateCallback> callbacks = new ArrayList<UpdateCallback>();

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position.x = x;
		position.y = y;
	}

	public CGPoint getPosition() {
		return CGPoint.make(position.x, position.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint.x = x;
		anchorPoint.y = y;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setTag(int t) {
		tag = t;
	}

	public CGSize getContentSize() {
		return new CGSize(contentSize.width, contentSize.height);
	}

	public void setContentSize(float w, float h) {
		contentSize.width = w;
		contentSize.height = h;
	}

	/** The rectangle in the parent's space. */
	public CGRect getBoundingBox() {
		float w = contentSize.width * scaleX, h = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * w, position.y - anchorPoint.y * h, w, h);
	}

	public CCNode getParent() {
		return parent;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public boolean isRunning() {
		return running;
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		child.zOrder = z;
		child.parent = this;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (running)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeChildByTag(int t, boolean cleanup) {
		for (CCNode c : children)
			if (c.tag == t) {
				removeChild(c, cleanup);
				return;
			}
	}

	public void onEnter() {
		running = true;
		for (CCNode c : new ArrayList<CCNode>(children))
			c.onEnter();
	}

	public void onExit() {
		running = false;
		for (CCNode c : new ArrayList<CCNode>(children))
			c.onExit();
	}

	/** Stops the actions and schedules of this node and its children. */
	public void cleanup() {
		CCActionManager.sharedManager().removeAllActions(this);
		callbacks.clear();
		for (CCNode c : children)
			c.cleanup();
	}

	public CCAction runAction(CCAction action) {
		action.start(this);
		CCActionManager.sharedManager().addAction(action);
		return action;
	}

	public void schedule(UpdateCallback cb) {
		callbacks.add(cb);
	}

	public void unschedule(UpdateCallback cb) {
		callbacks.remove(cb);
	}

	void collect(List<CCNode> out) {
		out.add(this);
		for (CCNode c : children)
			c.collect(out);
	}
}
