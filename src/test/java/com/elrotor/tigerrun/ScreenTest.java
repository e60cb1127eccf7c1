/*
 * Taps each button in engine coordinates and checks where it leads: Play sets state 1 and shows a
 * Background, Exit finishes the activity, and the GameOver screen in either mode starts a new game
 * or finishes. The buttons are stacked at x 400, centred on the screen, at y 278.75, 168.75 and
 * 58.75, 110 apart.
 */
package com.elrotor.tigerrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

/** The buttons of the main menu, the game-over and the pause screens. */
public class ScreenTest extends GameTestBase {

	@Test
	public void playStartsGame() {
		tap(400, 278.75f);
		assertEquals(1, MainActivity.state);
		assertNotNull(find(Background.class));
	}

	@Test
	public void exitFinishes() {
		tap(400, 58.75f);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Replaces the running scene and idles one frame, so that the director swaps the new scene in
	 * and calls its onEnter.
	 */
	private void show(GameOver screen) {
		CCScene scene = CCScene.node();
		scene.addChild(screen);
		CCDirector.sharedDirector().replaceScene(scene);
		frames(0.05);
	}

	@Test
	public void gameOverScreen() {
		show(new GameOver("gameover"));
		assertEquals(2, MainActivity.state);
		// the background fills the window
		assertEquals(800, find(GameOver.class).getChildren().get(0).getBoundingBox().size.width, 0);
		// y 168.75 is the second button, which finishes the activity; the scene tree keeps
		// running, so Play at 278.75 still works afterwards.
		tap(400, 168.75f);
		assertTrue(activity.isFinishing());
		tap(400, 278.75f);
		assertNotNull(find(Background.class));
	}

	@Test
	public void pauseScreen() {
		show(new GameOver("pause"));
		assertEquals(2, MainActivity.state);
		tap(400, 278.75f);
		assertNotNull(find(Background.class));
		assertFalse(activity.isFinishing());
		show(new GameOver("pause"));
		tap(400, 168.75f);
		assertTrue(activity.isFinishing());
	}
}
