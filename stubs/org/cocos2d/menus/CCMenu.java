// Stand-in for the cocos2d-android engine: a layer of menu items; a touch's end activates the item under it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		menu.setIsTouchEnabled(true);
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// to the engine's space, y up from the bottom, then to the menu's
		float x = event.getX(), y = CCDirector.sharedDirector().winSize().height - event.getY();
		for (CCNode n = this; n != null; n = n.getParent()) {
			CGPoint p = n.getPosition();
			x -= p.x;
			y -= p.y;
		}
		for (CCNode n : getChildren()) {
			CGRect r = n.getBoundingBox();
			if (n.getVisible() && x >= r.origin.x && x <= r.origin.x + r.size.width
					&& y >= r.origin.y && y <= r.origin.y + r.size.height) {
				((CCMenuItem) n).activate();
				return true;
			}
		}
		return false;
	}
}
