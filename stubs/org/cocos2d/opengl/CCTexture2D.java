// Stand-in for the cocos2d-android engine: an image's name and size; nothing is uploaded.
package org.cocos2d.opengl;

public class CCTexture2D {
	private final String name;
	private final float width, height;

	public CCTexture2D(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
