// Stand-in for the cocos2d-android engine: a node holding one texture for the sprites cut from it.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSpriteSheet extends CCNode {
	private CCTexture2D texture;

	public static CCSpriteSheet spriteSheet(String file) {
		CCSpriteSheet s = new CCSpriteSheet();
		s.texture = CCTextureCache.sharedTextureCache().addImage(file);
		s.setContentSize(s.texture.getWidth(), s.texture.getHeight());
		return s;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
