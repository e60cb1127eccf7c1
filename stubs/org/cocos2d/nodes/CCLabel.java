// Stand-in for the cocos2d-android engine: a text label, sized by android.graphics.Paint.
package org.cocos2d.nodes;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
	private final Paint paint = new Paint();
	private String string;

	public static CCLabel makeLabel(String text, String fontName, float size) {
		CCLabel l = new CCLabel();
		l.paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
		l.paint.setTextSize(size);
		l.setString(text);
		return l;
	}

	public void setString(String text) {
		string = text;
		// Only the size is set; the engine's label also renders the text to a texture.
		setContentSize(paint.measureText(text), paint.descent() - paint.ascent());
	}

	public String getString() {
		return string;
	}

	public void setColor(ccColor3B c) {
		paint.setColor(Color.rgb(c.r, c.g, c.b));
	}
}
