/*
 * Builds GameView and Animation by hand and runs them on the stub engine's frame loop. The
 * GameView test fakes media info so that its MediaPlayer can start, and attaches the director
 * again to drop the menu's scene and frames. It then checks the scrolling, that there is a single
 * score label, how the two background copies wrap, and the pause tap. The Animation test reads the
 * sprite's texture rectangle to see the frames advance and the frame width change after
 * playAnimation.
 */
package com.elrotor.tigerrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** GameView and Animation, which nothing in the app builds. */
public class HelperClassesTest extends GameTestBase {

	@Test
	public void gameViewScrollsAndPauses() {
		// Robolectric's MediaPlayer needs media info for its data source; a 1000 ms length with no
		// preparation delay lets it prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// afresh, with the frame loop stopped until resumegame
		CCDirector.sharedDirector().attachInView(view);
		GameView game = new GameView();
		assertTrue(game.backgroundMusic.isPlaying());
		assertTrue(game.backgroundMusic.isLooping());
		CCScene scene = CCScene.node();
		scene.addChild(game);
		// A push alone: attachInView stopped the frame loop, so nothing moves until resumegame
		// starts it again.
		CCDirector.sharedDirector().pushScene(scene);
		float x = game.backGround.getPosition().x, x1 = game.backGround1.getPosition().x;

		GameView.resumegame();
		frames(0.05);
		// A 0.05 s idle runs three frames of about 16 ms; a 30-pixel move over three frames is 10
		// pixels per frame.
		assertEquals(x - 30, game.backGround.getPosition().x, 0);
		assertEquals(x1 - 30, game.backGround1.getPosition().x, 0);
		// Counts the matching labels to show that the layer added exactly one score label.
		int labels = 0;
		for (Object child : game.getChildren())
			if (child instanceof CCLabel && ((CCLabel) child).getString().equals("Score:0"))
				labels++;
		assertEquals(1, labels);
		// the first copy to leave wraps one screen-wide copy behind the other
		frames(1.4);
		assertEquals(800, game.backGround.getPosition().x - game.backGround1.getPosition().x, 0);

		// The tap at (50, 425), near the top-left, must open the GameOver screen and stop the
		// music.
		tap(50, 425);
		assertNotNull(find(GameOver.class));
		assertFalse(game.backgroundMusic.isPlaying());
	}

	@Test
	public void animationLoopsAndPlaysSixFrames() {
		// 538 is the sheet width that the width checks below divide; with 4, each frame is 538/4 =
		// 134.5 wide.
		Animation anim = new Animation(4, 4, CGPoint.ccp(200, 200), false);
		CCDirector.sharedDirector().getRunningScene().addChild(anim);
		frames(0.05);
		CGPoint first = anim.animSprite.getTextureRect().origin;
		// After one second of frames the texture rectangle must be on another frame; comparing the
		// toString values compares the points by value.
		frames(1);
		assertNotEquals(first.toString(), anim.animSprite.getTextureRect().origin.toString());
		assertEquals(538 / 4f, anim.animSprite.getTextureRect().size.width, 0.01);
		// An animation that loops never reports its death as completed.
		assertFalse(anim.isDeathCompleted());

		// After playAnimation, each frame is 538/5 = 107.6 wide.
		anim.playAnimation();
		frames(0.05);
		assertEquals(538 / 5f, anim.animSprite.getTextureRect().size.width, 0.01);
	}
}
