/*
 * Drives the running game through GameTestBase: each test taps Play, takes the Background layer
 * with both zombies parked offscreen, then moves sprites into the dude's path and idles
 * Robolectric's clock so the frame loop runs its collision checks. The tests read and write the
 * layer's fields directly, such as its coins, health icons, zombies and score, so renaming those
 * fields breaks them. Frame timing matters: one idle of 0.02 s covers at least one frame of about
 * 16 ms.
 */
package com.elrotor.tigerrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

/** The running game, and the rules it rests on. */
public class BackgroundTest extends GameTestBase {

	/**
	 * The dude's height in engine space, with y up from the bottom; the jump test shows that his
	 * ground line is 50.
	 */
	private float dudeY(Background game) {
		return game.dude_animation.animSprite.getPosition().y;
	}

	@Test
	public void runScrollsAndCollectsCoins() {
		Background game = play();
		// Tile 0's x before scrolling; after 3 s it must have wrapped around to a larger x.
		float tile0 = game.backGrounds.get(0).getPosition().x;
		frames(3);
		// tile 0 went off the left edge and came back behind the others; the cycle brought a new row
		assertTrue(game.backGrounds.get(0).getPosition().x > tile0);
		assertEquals(3, game.coins.size());
		for (CCSprite coin : game.coins)
			assertTrue(coin.getPosition().x > 400);

		CCSprite coin = game.coins.get(0);
		// (100, 50) lies on the dude at ground height; a 0.02 s idle is 20 ms, which is one 16 ms
		// frame and enough for the collision check.
		coin.setPosition(100, 50);
		frames(0.02);
		assertFalse(game.coins.contains(coin));
		assertNull(coin.getParent());
		assertEquals(1, game.score);
		// The label text must match exactly: "Score :: " followed by the score.
		assertEquals("Score :: 1", game.scoreLabel.getString());
		// Each pickup adds a floating "+1" label to game.scores, and over the next 0.3 s it must
		// drift upward.
		CCLabel plusOne = game.scores.get(0);
		assertEquals("+1", plusOne.getString());
		float y = plusOne.getPosition().y;
		frames(0.3);
		assertTrue(plusOne.getPosition().y > y);

		// a coin that leaves the screen is dropped
		coin = game.coins.get(0);
		// x -95 is far enough past the left edge for the off-screen check to fire on the next
		// frame.
		coin.setPosition(-95, 240);
		frames(0.02);
		assertFalse(game.coins.contains(coin));
	}

	@Test
	public void jumpRisesAndFallsBack() {
		Background game = play();
		// A tap anywhere starts a jump; tap() itself idles 0.05 s, so the dude is above 300 at
		// 0.30 s after the tap.
		tap(400, 240);
		frames(0.25);
		assertTrue(dudeY(game) > 300);
		// A second tap while he is rising must not start a new jump: the rise action stays the
		// same object.
		CCMoveTo rise = game.jump1;
		tap(400, 240);
		assertSame(rise, game.jump1);
		frames(0.1);
		// in the air, falling: a tap does not change the fall
		assertTrue(dudeY(game) > 51);
		tap(400, 240);
		frames(0.2);
		// After 0.2 s more, plus the tap's 0.05 s, he is back at ground height 50, within 0.01.
		assertEquals(50, dudeY(game), 0.01);
	}

	@Test
	public void zombieCostsOneLifeUntilReset() {
		Background game = play();
		// Index 2 is the last of the three life icons; the hit must take it off the layer.
		CCSprite lastIcon = game.healtharr.get(2);
		// (250, 50) is in the dude's path at ground height, so this brings in the zombie that
		// play() parked.
		game.zombie1_anim.animSprite.setPosition(250, 50);
		frames(0.05);
		assertEquals(2, game.healtharr.size());
		assertNull(lastIcon.getParent());
		assertNotNull(game.blow_anim);
		// Another 0.2 s with the zombie still overlapping costs no second life: a zombie hits once
		// until it is reset.
		frames(0.2);
		assertEquals(2, game.healtharr.size());

		// Moves the zombie away first, so that no overlap is left while it is reset.
		game.zombie1_anim.animSprite.setPosition(-300, 50);
		frames(0.02);
		// A Random that returns 1 for every bound fixes resetZombie's choice; with it, the zombie
		// goes back to x 800, the right edge.
		game.rand = new Random() {
			@Override
			public int nextInt(int bound) {
				return 1;
			}
		};
		game.resetZombie(0);
		assertEquals(800, game.zombie1_anim.animSprite.getPosition().x, 0);
		game.zombie1_anim.animSprite.setPosition(250, 50);
		// Once reset, the same zombie can hit again: the lives drop from 2 to 1.
		frames(0.05);
		assertEquals(1, game.healtharr.size());
	}

	@Test
	public void lastLifeEndsGame() {
		Background game = play();
		// Leaves one life by dropping icons 1 and 2 from the list only; their sprites stay in the
		// layer.
		game.healtharr.subList(1, 3).clear();
		game.zombie2_anim.animSprite.setPosition(250, 50);
		frames(0.05);
		assertFalse(game.dude_animation.animSprite.getVisible());
		assertNotNull(game.blastAnimation);
		// 1.4 s lets the blast play out before the game-over screen appears and sets state 2.
		frames(1.4);
		assertNotNull(find(GameOver.class));
		assertEquals(2, MainActivity.state);
	}

	@Test
	public void healthAddsLifeUpToThree() {
		Background game = play();
		// Removes the third life so that a health pickup has room to add one.
		game.removeChild(game.healtharr.remove(2), true);
		// every second cycle; the first came with the game's start
		for (int cycles = 1; cycles <= 2; cycles++) {
			// Adding 1 and then 2 cycles gives totals of 2 and 4, counting the start's cycle. The
			// second pass begins at three lives, so that pickup must not go past three.
			for (int i = 0; i < cycles; i++)
				game.createCoins();
			frames(0.02);
			assertSame(game, game.healthobj.getParent());
			// (130, 50) is on the dude; the pickup must set healthobj back to null.
			game.healthobj.setPosition(130, 50);
			frames(0.02);
			assertNull(game.healthobj);
			assertEquals(3, game.healtharr.size());
		}
	}

	@Test
	public void powerTurnsDudeIntoBird() {
		Background game = play();
		// One more cycle, the second in all, brings the power item.
		game.createCoins();
		frames(0.02);
		assertSame(game, game.power.getParent());
		game.power.setPosition(130, 50);
		frames(0.02);
		assertTrue(game.bird_animation.animSprite.getVisible());
		assertFalse(game.dude_animation.animSprite.getVisible());

		// taps and zombies leave the dude alone
		tap(400, 240);
		assertEquals(50, dudeY(game), 0.01);
		game.zombie1_anim.animSprite.setPosition(250, 50);
		frames(0.05);
		assertEquals(3, game.healtharr.size());

		// the bird collects the coins; ten after the pickup, the dude is back
		game.score = game.powerScore + 9;
		// A coin at y 240, above the ground, where the bird can reach it.
		game.coins.get(0).setPosition(120, 240);
		frames(0.05);
		assertEquals(game.powerScore + 10, game.score);
		assertFalse(game.bird_animation.animSprite.getVisible());
		assertTrue(game.dude_animation.animSprite.getVisible());
	}

	@Test
	public void speedRisesEverySeventhCycleBelowFifteen() {
		Background game = play();
		// The expected speed after each run of seven cycles. 10 is below 15, so the speed rises by
		// 4 to 14; 14 is below 15, so it rises to 18; 18 is not, so it stays at 18.
		float[] speeds = { 10, 14, 18, 18 };
		for (float speed : speeds) {
			// The layer must set speedCycles back below 7; otherwise this loop would not run on
			// later passes and the speed would never change.
			while (game.speedCycles < 7)
				game.createCoins();
			frames(0.02);
			assertEquals(speed, game.velocity, 0);
		}
	}
}
