// Stand-in for the cocos2d-android engine: an image-sized menu entry.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class CCMenuItemImage extends CCMenuItem {
	private CCMenuItemImage(Object target, String selector) {
		super(target, selector);
	}

	/**
	 * Only the normal image's size is used; the selected image is ignored and no image is shown.
	 */
	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage(target, selector);
		CCTexture2D t = CCTextureCache.sharedTextureCache().addImage(normal);
		item.setContentSize(t.getWidth(), t.getHeight());
		return item;
	}
}
