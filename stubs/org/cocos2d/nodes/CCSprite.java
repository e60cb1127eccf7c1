// Stand-in for the cocos2d-android engine: a sprite; it keeps the rectangle of its texture that it shows.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCSprite extends CCNode {
	private CGRect rect;

	protected CCSprite() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public static CCSprite sprite(String file) {
		CCTexture2D t = CCTextureCache.sharedTextureCache().addImage(file);
		CCSprite s = new CCSprite();
		s.setTextureRect(CGRect.make(0, 0, t.getWidth(), t.getHeight()));
		return s;
	}

	/**
	 * The texture argument is ignored and only the rectangle is kept, unlike cocos2d, which also
	 * makes that texture the sprite's texture.
	 */
	public static CCSprite sprite(CCTexture2D texture, CGRect rect) {
		CCSprite s = new CCSprite();
		s.setTextureRect(rect);
		return s;
	}

	private void setTextureRect(CGRect r) {
		rect = r;
		setContentSize(r.size.width, r.size.height);
	}

	public CGRect getTextureRect() {
		return rect;
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		setTextureRect(frame.getRect());
	}

	public CGRect getMyBoundingBox() {
		return getBoundingBox();
	}

	public CGRect getMyBoundingBox1() {
		return getBoundingBox();
	}
}
