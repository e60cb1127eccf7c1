// Stand-in for the cocos2d-android engine: a label-sized menu entry holding its label.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGSize;

public class CCMenuItemLabel extends CCMenuItem {
	private CCMenuItemLabel(Object target, String selector) {
		super(target, selector);
	}

	public static CCMenuItemLabel item(CCLabel label, Object target, String selector) {
		CCMenuItemLabel item = new CCMenuItemLabel(target, selector);
		CGSize size = label.getContentSize();
		item.setContentSize(size.width, size.height);
		label.setPosition(size.width / 2, size.height / 2);
		item.addChild(label);
		return item;
	}
}
