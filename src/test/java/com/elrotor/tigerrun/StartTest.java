/*
 * Checks the first screen after launch and prints the scene tree, one line per node. On the
 * 800x480 test window every screen size and scale that MainActivity sets is exact. The main menu's
 * background spans the window, and its Play and Exit labels are in the tree.
 */
package com.elrotor.tigerrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;

/** The start, and the README's start command: prints what the running scene holds. */
public class StartTest extends GameTestBase {

	@Test
	public void startShowsMainMenu() {
		List<String> labels = new ArrayList<String>();
		// Prints before any check, so the tree is shown even when an assertion fails.
		print(CCDirector.sharedDirector().getRunningScene(), "", labels);

		assertEquals(800, Define.SCREEN_WIDTH, 0);
		assertEquals(480, Define.SCREEN_HEIGHT, 0);
		// 800/800 and 480/480: the window matches the design size, so both scales are exactly 1.
		assertEquals(1, Define.SCALE_X, 0);
		assertEquals(1, Define.SCALE_Y, 0);
		assertEquals(800, Global.camera_width);
		assertEquals(480, Global.camera_height);
		assertEquals(1, Global.scaled_width, 0);
		assertEquals(1, Global.scaled_height, 0);
		MenuMain menu = find(MenuMain.class);
		assertNotNull(menu);
		// The menu's first child is its background, which must be 800 wide.
		assertEquals(800, menu.getChildren().get(0).getBoundingBox().size.width, 0);
		assertNotNull(menu.newButton);
		assertNotNull(menu.exit);
		assertNotNull(find(CCMenu.class));
		assertTrue(labels.contains("Play"));
		assertTrue(labels.contains("Exit"));
	}

	/**
	 * Walks the tree depth-first, indenting two more spaces at each level and quoting each label's
	 * text; the texts are also collected for the Play and Exit checks.
	 */
	private static void print(CCNode node, String indent, List<String> labels) {
		String text = "";
		if (node instanceof CCLabel) {
			labels.add(((CCLabel) node).getString());
			text = " \"" + ((CCLabel) node).getString() + "\"";
		}
		System.out.println(indent + node.getClass().getSimpleName() + " at " + node.getPosition() + text);
		for (CCNode child : node.getChildren())
			print(child, indent + "  ", labels);
	}
}
