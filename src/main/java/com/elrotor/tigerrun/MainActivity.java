package com.elrotor.tigerrun;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

/**
 * Starts the game: sizes everything from the window against an 800x480 design size and runs the
 * main menu. The menu's Play sets state to 1; the pause and game-over screens set it to 2.
 */
public class MainActivity extends Activity {

	public static int state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);

		CGSize size = CCDirector.sharedDirector().winSize();
		Define.SCREEN_WIDTH = size.width;
		Define.SCREEN_HEIGHT = size.height;
		Define.SCALE_X = size.width / 800;
		Define.SCALE_Y = size.height / 480;
		Global.camera_width = (int) size.width;
		Global.camera_height = (int) size.height;
		Global.scaled_width = Define.SCALE_X;
		Global.scaled_height = Define.SCALE_Y;

		CCScene scene = CCScene.node();
		scene.addChild(new MenuMain(this));
		CCDirector.sharedDirector().runWithScene(scene);
	}
}
