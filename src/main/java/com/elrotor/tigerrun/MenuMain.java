/*
 * Builds a cocos2d menu layer: a scaled, centered background and a column of image buttons with
 * black text labels, whose taps reach this class's methods by selector name. The constructor
 * clears the shared texture cache and action manager, then adds the background and calls
 * loadMenuButtons. The play image or its label sets MainActivity.state to 1 and replaces the
 * director's scene with one holding a new Background layer. The exit image finishes the director's
 * activity. Positions and scales come from Global's camera size and scale factors.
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

public class MenuMain extends CCLayer{ 

	private Context mContext;

	CCMenuItemImage newButton ,soundon,soundoff,exit,oneCardGame,switchSoundOn;

	private static final boolean D = true;
	private static final String TAG = "alf [MainMenu]";
	public MenuMain(Context context)
	{
		mContext = context;
		// Textures and running actions of the previous scene are dropped here, before any sprite
		// of this layer is created, so the sprites below load their images into an empty cache.
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCActionManager.sharedManager().removeAllActions();
		this.setIsTouchEnabled(true);
		// Background
		CCSprite background = CCSprite.sprite("1.jpg");
		
		// Scaling by the Global factors and centering on half the camera size makes the image fill
		// the camera; z -1 keeps it behind the menu at z 10.
		background.setScaleX( Global.scaled_width);
		background.setScaleY( Global.scaled_height);
		background.setPosition( CGPoint.make (Global.camera_width/2, Global.camera_height/2));
		this.addChild(background,-1);
		
		loadMenuButtons();	
		if(D)System.out.println(TAG + "se crearon todos!!");
	}
	void loadMenuButtons(){
		// yCursor starts 80 above the vertical center and drops by rowStep for each row. Each
		// image item and its label get the same y, so the text sits on its button.
		float yCursor = (Global.camera_height/2)+80 ;
		float rowStep = 90*Global.scaled_height + 20;
		// Moves the first row down by 3/8 of a step. With camera_height 480 and scaled_height 1,
		// rowStep is 110, so rows land at 278.75, 168.75 and 58.75.
		yCursor =  yCursor -  3*rowStep/8 ;
		
		// Selectors are passed as strings and resolved on this target by name, so they must match
		// the callback method names exactly.
		newButton = CCMenuItemImage.item("level bg.png", "level bg.png", this , "newf" );
		CCLabel labelText = CCLabel.makeLabel("Play", "Andale Mono", 18 );
		labelText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel playLabel = CCMenuItemLabel.item( labelText , this , "newf" );
		playLabel.setPosition(CGPoint.make( Global.camera_width/2 , yCursor ));
		newButton.setScaleX( Global.scaled_width);
		newButton.setScaleY( Global.scaled_height);
		newButton.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		yCursor = yCursor - rowStep;
		labelText = CCLabel.makeLabel("Sound on", "Andale Mono", 18 );
		labelText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel soundOnLabel = CCMenuItemLabel.item( labelText, this , "newf" );
		soundon = CCMenuItemImage.item("level bg.png", "level bg.png", this , "onSoundSwitch" );
		soundon.setScaleX( Global.scaled_width);
		soundon.setScaleY( Global.scaled_height);
		soundon.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		
		CCLabel soundOffText = CCLabel.makeLabel("Sound off", "Andale Mono", 18 );
		soundOffText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel soundOffLabel = CCMenuItemLabel.item( soundOffText, this , "newf" );
		soundOffLabel.setPosition(CGPoint.make( Global.camera_width/2, yCursor ));
		soundoff = CCMenuItemImage.item("level bg.png", "level bg.png", this , "onSoundSwitch" );
		soundoff.setScaleX( Global.scaled_width);
		soundoff.setScaleY( Global.scaled_height);
		soundoff.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		yCursor = yCursor - rowStep;
		

		labelText = CCLabel.makeLabel("Exit", "Andale Mono", 18 );
		labelText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel exitLabel = CCMenuItemLabel.item( labelText , this , "newf" );
		exitLabel.setPosition(CGPoint.make( Global.camera_width/2, yCursor ));
		exit = CCMenuItemImage.item("level bg.png", "level bg.png", this , "onexit" );
		exit.setScaleX( Global.scaled_width);
		exit.setScaleY( Global.scaled_height);
		exit.setPosition(CGPoint.make(Global.camera_width/2, yCursor));
		yCursor = yCursor - rowStep;

		
		// Item positions were set in layer coordinates, so placing the menu at (0,0) leaves them
		// unshifted.
		CCMenu menu = CCMenu.menu( newButton, exit, playLabel, soundOnLabel, exitLabel);
		menu.setPosition( CGPoint.make( 0 , 0 ) );
		this.addChild(menu,10);
	}
	public void newf(Object sender)
	{
		// The state is set before the scene is swapped, so code reading MainActivity.state already
		// sees 1 when the new Background layer is built.
		MainActivity.state=1;
	    CCScene gameScene = CCScene.node();
        Background gameLayer = new Background();
        gameScene.addChild(gameLayer);
        CCDirector.sharedDirector().replaceScene(gameScene);
	}
	public void onNew(Object sender)
	{
		// Logs only while the constant D is true.
		if(D)System.out.println(TAG + " nuevo partido " + mContext);
	}
	
	public void onexit(Object sender)
	{
      // Ends the menu by finishing the Android activity the director runs in.
      CCDirector.sharedDirector().getActivity().finish();
	}
	public void onSoundSwitch(Object sender)
	{
	}
}
