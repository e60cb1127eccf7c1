// Stand-in for the cocos2d-android engine: the scene stack, the frame loop and touch dispatch. It renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private static final long FRAME_MS = 1000 / 60;

	private View view;
	private Handler handler;
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private CCScene running;
	private boolean looping;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		public void run() {
			frame();
		}
	};

	public static CCDirector sharedDirector() {
		return shared;
	}

	/** Starts afresh for the view: no scenes, actions or frames left from before. */
	public void attachInView(View v) {
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		handler = new Handler(Looper.getMainLooper());
		view = v;
		scenes.clear();
		running = null;
		looping = false;
		CCActionManager.sharedManager().removeAllActions();
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public CGSize winSize() {
		DisplayMetrics dm = view.getResources().getDisplayMetrics();
		return new CGSize(dm.widthPixels, dm.heightPixels);
	}

	public CCScene getRunningScene() {
		return running;
	}

	public void runWithScene(CCScene scene) {
		pushScene(scene);
		resume();
	}

	public void pushScene(CCScene scene) {
		scenes.add(scene);
	}

	public void replaceScene(CCScene scene) {
		if (!scenes.isEmpty())
			scenes.remove(scenes.size() - 1);
		scenes.add(scene);
	}

	public void resume() {
		if (!looping) {
			looping = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MS);
		}
	}

	/**
	 * Frames run on the main looper every 16 ms instead of on GL rendering, so under Robolectric
	 * they advance only as its clock is idled.
	 */
	private void frame() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame) / 1000f;
		lastFrame = now;
		CCScene top = scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
		if (top != running) {
			if (running != null) {
				running.onExit();
				if (!scenes.contains(running))
					running.cleanup();
			}
			running = top;
			if (top != null)
				top.onEnter();
		}
		for (CCNode n : nodes())
			for (UpdateCallback cb : new ArrayList<UpdateCallback>(n.callbacks))
				if (n.isRunning() && n.callbacks.contains(cb))
					cb.update(dt);
		CCActionManager.sharedManager().tick(dt);
		handler.postDelayed(frame, FRAME_MS);
	}

	private List<CCNode> nodes() {
		List<CCNode> out = new ArrayList<CCNode>();
		if (running != null)
			((CCNode) running).collect(out);
		return out;
	}

	/** Hands a touch's move or end to the running touch-enabled layers, menus first, until one uses it up. */
	public void onTouch(MotionEvent event) {
		int action = event.getActionMasked();
		// Touch downs are dropped, so no layer is told that a touch began; the engine's dispatcher
		// passes them to ccTouchesBegan.
		if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)
			return;
		List<CCLayer> layers = new ArrayList<CCLayer>();
		for (int pass = 0; pass < 2; pass++)
			for (CCNode n : nodes())
				if (n instanceof CCLayer && ((CCLayer) n).isTouchEnabled() && (n instanceof CCMenu) == (pass == 0))
					layers.add((CCLayer) n);
		for (CCLayer l : layers) {
			if (!l.isRunning())
				continue;
			if (action == MotionEvent.ACTION_MOVE ? l.ccTouchesMoved(event) : l.ccTouchesEnded(event))
				return;
		}
	}
}
