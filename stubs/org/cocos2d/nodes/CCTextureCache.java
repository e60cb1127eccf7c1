// Stand-in for the cocos2d-android engine: loads each image of the app's assets once and keeps its size.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String name) {
		CCTexture2D t = textures.get(name);
		if (t == null) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			// Only the image's bounds are decoded, so no pixels are loaded and no GL texture is
			// made, unlike cocos2d, which loads the whole image.
			o.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(name)) {
				BitmapFactory.decodeStream(in, null, o);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			t = new CCTexture2D(name, o.outWidth, o.outHeight);
			textures.put(name, t);
		}
		return t;
	}

	public void removeAllTextures() {
		textures.clear();
	}
}
