package com.elrotor.tigerrun;

import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Starts MainActivity on an 800x480 window, as a user would; frames run on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public abstract class GameTestBase {
	MainActivity activity;
	CCGLSurfaceView view;

	@Before
	public void launch() {
		MainActivity.state = 0;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (CCGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		frames(0.05);
	}

	static void frames(double seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	/** A tap at a point of the engine's space (y up from the bottom). */
	void tap(float x, float y) {
		float viewY = Define.SCREEN_HEIGHT - y;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, viewY, 0));
		frames(0.05);
	}

	/** The first node of the type in the running scene, or null. */
	static <T> T find(Class<T> type) {
		return find(CCDirector.sharedDirector().getRunningScene(), type);
	}

	static <T> T find(CCNode node, Class<T> type) {
		if (type.isInstance(node))
			return type.cast(node);
		for (CCNode child : node.getChildren()) {
			T found = find(child, type);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Taps Play on the main menu and hands back the game's layer; the zombies are put out of reach. */
	Background play() {
		tap(400, 278.75f);
		Background game = find(Background.class);
		game.zombie1_anim.animSprite.setPosition(-1000, 0);
		game.zombie2_anim.animSprite.setPosition(-1000, 0);
		return game;
	}
}
