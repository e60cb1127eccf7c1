/*
 * Builds a layer that serves as either the pause screen or the game-over screen. The constructor
 * clears the shared texture cache and all running actions, adds a full-screen background, then
 * lays out two menu rows, each a text label placed over an image button. cocos2d menus call the
 * button callbacks by method name, so resume, newf and exit must keep the exact names given as
 * selector strings. GameView pushes the pause variant with pushScene; resume and newf both swap in
 * a new scene holding a fresh Background layer, while exit ends the activity.
 */
package com.elrotor.tigerrun;

import android.content.Context;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class GameOver extends CCLayer {

	/**
	 * Only resume and exit are assigned here, by loadPauseButtons; the game-over screen keeps its
	 * buttons in locals.
	 */
	CCMenuItemImage resume , exit , oneCardGame , switchSoundOn, switchSoundOff;
	
	private Context mContext;
	
	/**
	 * Prefix for onNew's console line.
	 */
	private static final String TAG = "alf [MainMenu]";
	private static final boolean D = true;
	
	/**
	 * "pause" builds the pause screen and any other string builds the game-over screen. Both set
	 * MainActivity.state to 2. kind must not be null, since equals is called on it.
	 */
	public GameOver(String kind) {
		
		MainActivity.state = 2;
		if(kind.equals("pause")){	
			
			// Runs before the new background image is loaded, so every texture cached for the
			// previous scene has to be loaded again when it is next used.
			CCTextureCache.sharedTextureCache().removeAllTextures();
			// The action manager is shared, so this stops actions on every node, including those
			// of the GameView left beneath the pause scene.
			CCActionManager.sharedManager().removeAllActions();
			
			setIsTouchEnabled(true);
			
			
			CCSprite background = CCSprite.sprite("gamepause.jpg");
			background.setScaleX(Define.SCALE_X);
			background.setScaleY(Define.SCALE_Y);
			// camera_width and camera_height are ints, so the halves truncate, e.g. 481 / 2 = 240.
			background.setPosition(CGPoint.make(Global.camera_width/2, Global.camera_height/2));
			// z-order -1 keeps the background under the menu, which is added at 10.
			addChild(background,-1);
			
			loadPauseButtons();
			
		}else{
			
			CCTextureCache.sharedTextureCache().removeAllTextures();
			CCActionManager.sharedManager().removeAllActions();
			
			setIsTouchEnabled(true);
			
			
			CCSprite background = CCSprite.sprite("gameover.jpg");
			background.setScaleX(Define.SCALE_X);
			background.setScaleY(Define.SCALE_Y);
			background.setPosition(CGPoint.make(Global.camera_width/2, Global.camera_height/2));
			addChild(background,-1);
			loadrestartButtons();

			
		}
	}
	
	public GameOver(Context context) {
		
		mContext = context;
	}


	public void loadPauseButtons(){
		
		
		float space=20;
		// Worked layout with scaled_height 1 and camera_height 480: rowStep = 110, gap =
		// 13.75, first row y = 240 + 80 - 3*13.75 = 278.75, second row y = 168.75.
		float rowStep=space+90*Global.scaled_height;
		float availHeight=(Global.camera_height/2)+80;
		float gapBetweenMenuEle=rowStep/8;
		int number_of_menu_buttons=2; //there are only 2 menu buttons
		float yCursor=availHeight-((number_of_menu_buttons+1)*gapBetweenMenuEle);
		
		
		// Each button image has a text label placed on top of it
		
		
		CCLabel resLabel = CCLabel.makeLabel("Resume", "Andale Mono", (18));
		resLabel.setColor(ccColor3B.ccBLACK);

		// The label item sits on the same point as its image button; being listed after the images
		// in the menu, it is drawn over them at the same z-order.
		CCMenuItemLabel resItem = CCMenuItemLabel.item(resLabel, this, "Playlabel");
		resItem.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		// The normal and selected images are the same file, so a press shows no visual change. The
		// string "resume" names the resume(Object) method below.
		resume = CCMenuItemImage.item("level bg.png","level bg.png", this, "resume");
		resume.setScaleX(Global.scaled_width);
		resume.setScaleY(Global.scaled_height);
		resume.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		//---------------------------------------------------------------------------------------
		
		yCursor-=rowStep;
			
		CCLabel exLabel = CCLabel.makeLabel("Exit", "Andale Mono", (18));
		exLabel.setColor(ccColor3B.ccBLACK);
		
		CCMenuItemLabel exItem = CCMenuItemLabel.item(exLabel, this, "Playlabel");
		exItem.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		exit 			= CCMenuItemImage.item("level bg.png","level bg.png", this, "exit");
		exit.setScaleX(Global.scaled_width);
		exit.setScaleY(Global.scaled_height);
		exit.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		yCursor-=rowStep;

		CCMenu mainMenu = CCMenu.menu(resume,exit,resItem,exItem);
		// A menu placed at the origin makes its items' positions layer coordinates.
		mainMenu.setPosition(CGPoint.make(0, 0));
		addChild(mainMenu,10);
	}

	/**
	 * Uses the same two-row layout as loadPauseButtons, with "Play Again" wired to newf in place
	 * of resume.
	 */
	public void loadrestartButtons(){
		
		float space=20;
		float rowStep=space+90*Global.scaled_height;
		float availHeight=(Global.camera_height/2)+80;
		float gapBetweenMenuEle=rowStep/8;
		int number_of_menu_buttons=2; //there are only 2 menu buttons
		float yCursor=availHeight-((number_of_menu_buttons+1)*gapBetweenMenuEle);
		
		
		CCLabel playAgainLabel = CCLabel.makeLabel("Play Again", "Andale Mono", (18));
		playAgainLabel.setColor(ccColor3B.ccBLACK);
		
		CCMenuItemLabel playAgainItem = CCMenuItemLabel.item(playAgainLabel, this, "Playlabel");
		playAgainItem.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		CCMenuItemImage playAgainButton = CCMenuItemImage.item("level bg.png","level bg.png", this, "newf");
		playAgainButton.setScaleX(Global.scaled_width);
		playAgainButton.setScaleY(Global.scaled_height);
		playAgainButton.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		
		yCursor-=rowStep;
		
		CCLabel exLabel = CCLabel.makeLabel("Exit", "Andale Mono", (18));
		exLabel.setColor(ccColor3B.ccBLACK);
		
		CCMenuItemLabel exItem = CCMenuItemLabel.item(exLabel, this, "Playlabel");
		exItem.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		CCMenuItemImage exitButton = CCMenuItemImage.item("level bg.png","level bg.png", this, "exit");
		exitButton.setScaleX(Global.scaled_width);
		exitButton.setScaleY(Global.scaled_height);
		exitButton.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		yCursor-=rowStep;
		
		CCMenu  mainMenu = CCMenu.menu(playAgainButton,exitButton,playAgainItem,exItem);
		mainMenu.setPosition(CGPoint.ccp(0, 0));
		addChild(mainMenu,10);
	}
	
	
	
	/**
	 * Replaces the running scene instead of pushing, so the current scene is discarded and play
	 * starts in a new Background layer at z-order 1.
	 */
	public void newf(Object sender){
		
		CCScene scene = CCScene.node();
		scene.addChild(new Background(), 1);
		
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	/**
	 * Builds the same scene as newf; it does not pop back to a pushed GameView.
	 */
	public void resume(Object sender){
		
		CCScene scene = CCScene.node();
		scene.addChild(new Background(), 1);
		//Replace the current scene with the new one
		CCDirector.sharedDirector().replaceScene(scene);
		
	}
	
	
	/**
	 * Finishes the Android activity that hosts the director, which closes the game.
	 */
	public void exit(Object sender){
		CCDirector.sharedDirector().getActivity().finish();
	}
	
	
	/**
	 * mContext is set only by the Context constructor, so after the String constructor this prints
	 * null.
	 */
	public void onNew(Object sender) {
		System.out.println(TAG + " nuevo partido " + mContext);
	}
	
	public void onNewThree(Object sender){
	}
	
	public void onSoundSwitch(Object sender)
	{
	}
	
	
}
