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
		// Dropping every cached texture and running action first means nothing from an earlier
		// scene stays in memory, so the images below are loaded fresh.
		CCTextureCache.sharedTextureCache().removeAllTextures();
		CCActionManager.sharedManager().removeAllActions();
		this.setIsTouchEnabled(true);
		// Background
		CCSprite icon = CCSprite.sprite("1.jpg");
		
		icon.setScaleX( Global.scaled_width);
		icon.setScaleY( Global.scaled_height);
		icon.setPosition( CGPoint.make (Global.camera_width/2, Global.camera_height/2));
		// z -1 keeps the background behind the menu, which is added at z 10.
		this.addChild(icon,-1);
		
		loadMenuButtons();	
		if(D)System.out.println(TAG + "se crearon todos!!");
	}
	void loadMenuButtons(){
		float spay = (Global.camera_height/2)+80 ;
		// Row step grows with screen height (90 scaled) plus a fixed 20-unit gap.
		float spac = 90*Global.scaled_height + 20;
		float h =0.8f* Global.scaled_height; 
		// Moves the first row down by 3/8 of a step. With camera_height 480 and scaled_height 1,
		// spac is 110, so rows land at 278.75, 168.75 and 58.75.
		spay =  spay -  3*spac/8 ;
		
		newButton = CCMenuItemImage.item("level bg.png", "level bg.png", this , "newf" );
		CCLabel decText = CCLabel.makeLabel("Play", "Andale Mono", 18 );
		decText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel item04 = CCMenuItemLabel.item( decText , this , "newf" );
		item04.setPosition(CGPoint.make( Global.camera_width/2 , spay ));
		newButton.setScaleX( Global.scaled_width);
		newButton.setScaleY( Global.scaled_height);
		newButton.setPosition(CGPoint.make(Global.camera_width/2, spay));
		
		spay = spay - spac;
		decText = CCLabel.makeLabel("Sound on", "Andale Mono", 18 );
		decText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel item05 = CCMenuItemLabel.item( decText, this , "newf" );
		soundon = CCMenuItemImage.item("level bg.png", "level bg.png", this , "onSoundSwitch" );
		soundon.setScaleX( Global.scaled_width);
		soundon.setScaleY( Global.scaled_height);
		soundon.setPosition(CGPoint.make(Global.camera_width/2, spay));
		
		CCLabel soundOffText = CCLabel.makeLabel("Sound off", "Andale Mono", 18 );
		soundOffText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel item05off = CCMenuItemLabel.item( soundOffText, this , "newf" );
		item05off.setPosition(CGPoint.make( Global.camera_width/2, spay ));
		soundoff = CCMenuItemImage.item("level bg.png", "level bg.png", this , "onSoundSwitch" );
		soundoff.setScaleX( Global.scaled_width);
		soundoff.setScaleY( Global.scaled_height);
		soundoff.setPosition(CGPoint.make(Global.camera_width/2, spay));
		spay = spay - spac;
		

		decText = CCLabel.makeLabel("Exit", "Andale Mono", 18 );
		decText.setColor(ccColor3B.ccBLACK);
		CCMenuItemLabel item10 = CCMenuItemLabel.item( decText , this , "newf" );
		item10.setPosition(CGPoint.make( Global.camera_width/2, spay ));
		exit = CCMenuItemImage.item("level bg.png", "level bg.png", this , "onexit" );
		exit.setScaleX( Global.scaled_width);
		exit.setScaleY( Global.scaled_height);
		exit.setPosition(CGPoint.make(Global.camera_width/2, spay));
		spay = spay - spac;

		
		// Images come before labels so that, at equal z, the labels draw on top.
		CCMenu menu = CCMenu.menu( newButton, exit, item04, item05, item10);
		// Placing the menu at the origin makes the item positions above absolute layer
		// coordinates.
		menu.setPosition( CGPoint.make( 0 , 0 ) );
		this.addChild(menu,10);
	}
	/**
	 * Menu items find this method by its string name, so renaming it detaches them.
	 */
	public void newf(Object sender)
	{
		MainActivity.state=1;
	    CCScene gameScene = CCScene.node();
        Background gameLayer = new Background();
        gameScene.addChild(gameLayer);
        CCDirector.sharedDirector().replaceScene(gameScene);
	}
	public void onNew(Object sender)
	{
		if(D)System.out.println(TAG + " nuevo partido " + mContext);
	}
	
	public void onexit(Object sender)
	{
      CCDirector.sharedDirector().getActivity().finish();
	}
	public void onSoundSwitch(Object sender)
	{
	}
}
