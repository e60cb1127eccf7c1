/*
 * Runs one play session as a cocos2d layer. The constructor loads sprites, starts looping music,
 * works out scale factors from the screen size, places two copies of the background side by side
 * along with the coins and the health pickup, adds a pause button, prebuilds move actions and
 * schedules tick. tick runs every frame: it scrolls the two backgrounds in leapfrog fashion,
 * starts the fall once a touch-started jump has risen, and redraws the score. The zombie callbacks
 * restart each other's runs, and on every second call they respawn coins. onEnter and onExit pair
 * the music with the frame schedule.
 */
package com.elrotor.tigerrun;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameView extends CCLayer{
	
	/**
	 * Field initialisers run before the constructor body, which reads backGround's content size.
	 * Both backgrounds use the same image so that they tile.
	 */
	CCSprite backGround = CCSprite.sprite("background_game.png"),
			backGround1 = CCSprite.sprite("background_game.png"),
			dummy = CCSprite.sprite("1.jpg"),
			coin = CCSprite.sprite("coin1.jpg"),
			coin1 = CCSprite.sprite("coin1.jpg"),
			healthobj = CCSprite.sprite("heallth2.png");
	
	CCMoveTo move, move1, jump1, jump2, coinScroll, coinScroll1,hlthmove;
	CCSequence actions, actions2, backactions1, backactions2;
	/**
	 * Static, so every GameView shares them and each constructor overwrites them.
	 */
	static float posY, coinY;
	public static float scaleX, scaleY, sc_scalex, sc_scaley;
	
	/**
	 * Pixels per tick call, not per second.
	 */
	float velocity = 10f;
	/**
	 * The prebuilt moves last scrollRate / scaleX seconds, e.g. 2 / 1.5 ≈ 1.33 s.
	 */
	static float scrollRate; 
	
	int dummy_count = 0, zombie2Moves = 0, zombie1Moves = 0;
	GenericAnim dude_animation, zombie1_anim, zombie2_anim,fire_anim, blastAnimation, jumpAnimation;
	CGSize	screen = CCDirector.sharedDirector().winSize();
	CGRect fire_bounds;
	
	
	/**
	 * There are four slots; the constructor fills the first three.
	 */
	CCSprite[] healtharr = new CCSprite[4];
	
	Boolean flip = true;
	
	int health_count = 3;
	
	/**
	 * onExit must hand this same instance to unschedule, so it is kept in a field.
	 */
	private UpdateCallback tickCallback = new UpdateCallback() {
		@Override
		public void update(float d) {
			tick(d);
		}
	};
	
	
	CCSprite platForm;
	boolean isJumping = false;

	boolean isGameOver = false;
	
	MediaPlayer backgroundMusic;
	
	ArrayList<CCLabel> deleteLabels = new ArrayList<CCLabel>();
	
	int score;
	CCLabel scoreLabel;
	
	
	CCMoveTo zombie_Move, zombie1_Move,fire_move;
	
	GameView()
	{
		healtharr[0] = CCSprite.sprite("heallth2.png");
		healtharr[1] = CCSprite.sprite("heallth2.png");
		healtharr[2] = CCSprite.sprite("heallth2.png");
		
		
		
		// Playback starts right away; onEnter calls start again when the layer enters a scene.
		backgroundMusic  = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.backsound);
		backgroundMusic.setVolume(1.0f, 1.0f);
		backgroundMusic.setLooping(true);
		backgroundMusic.start();
		
		// Ratios against a 320x480 design size. For example, 720x1280 gives sc_scalex 2.25 and
		// sc_scaley 2.67. These are static.
		sc_scaley = screen.getHeight()/480;
		sc_scalex = screen.getWidth()/320;
		
		
		// Fits the image width to the screen, e.g. a 480 px screen and a 320 px image give 1.5.
		// The backgrounds get only scaleX; scaleY is used for dummy.
		scaleX = screen.getWidth()/backGround.getContentSize().getWidth();
		scaleY = screen.getHeight()/backGround.getContentSize().getHeight();
		
		float scaleX1 = screen.getWidth()/backGround1.getContentSize().getWidth();
		
		
		posY =  screen.height;
		coinY = 200 *sc_scaley;
		
		scrollRate=2;
		
		
		backGround.setScaleX(scaleX);
		// With anchor (1,1) set at (width, posY), the top-right corner of the image meets the
		// top-right corner of the screen.
		backGround.setAnchorPoint(1,1);
		backGround.setPosition(screen.getWidth(), posY);
		addChild(backGround);
		
		dummy.setScaleX(scaleX);
		dummy.setScaleY(scaleY);
		dummy.setAnchorPoint(0, 1);
		dummy.setPosition(0, posY);
		
		
		backGround1.setScaleX(scaleX1);
		backGround1.setAnchorPoint(1, 1);
		// Starts one screen to the right, overlapping the first copy by 5 px.
		backGround1.setPosition((screen.getWidth()*2) - 5, posY);
		addChild(backGround1);
		
		// The start x here is multiplied by scaleX, but the respawns in the zombie callbacks use
		// width + 400 unscaled.
		coin.setPosition((screen.width + 400f)*scaleX, coinY);
		addChild(coin);
		
		
		
		healthobj.setPosition((screen.width + 800f), coinY);
		addChild(healthobj);
		
		// Fixed pixel spacing of 60 px, 55 px below the top edge, regardless of scale.
		healtharr[0].setPosition(30.0f,screen.height-55f);
		healtharr[1].setPosition(90.0f,screen.height-55f);
		healtharr[2].setPosition(150.0f,screen.height-55f);
		
		
		coin1.setPosition((screen.width + 400f + 105f)*scaleX, coinY);
		addChild(coin1);
		
		
		//for Pause
		addingamepause();
		
		
		
		move = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(0, posY));
		move1 = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(screen.getWidth(), posY));
		
		zombie_Move = CCMoveTo.action(scrollRate/scaleX,CGPoint.ccp(0,50f*sc_scaley));
		zombie1_Move = CCMoveTo.action(scrollRate/scaleX,CGPoint.ccp(0,50f*sc_scaley));
		fire_move = CCMoveTo.action(scrollRate/scaleX,CGPoint.ccp(0,50f));
		jump1 = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(0, 200f));
		
		coinScroll = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(-155f, coinY));
		coinScroll1 = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(-105f, coinY));
		
		hlthmove = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(-105f, coinY));

		
		// With no interval given, tick runs once per frame until onExit unschedules it.
		this.schedule(tickCallback);
		
	}
	
	
	public void addingamepause(){
		
		
		CCMenuItemImage menuB = CCMenuItemImage.item("pausebtn.png","pausebtn.png", this,"onMenu");
		
		menuB.setScaleX(Global.scaled_width);
		menuB.setScaleY(Global.scaled_height);
		menuB.setVisible(true);
		menuB.setPosition(50,screen.height-55f);
		
		CCMenu mainMenu = CCMenu.menu(menuB);
		mainMenu.setPosition(CGPoint.make(0, 0));
		// z-order 3000 keeps the button above the score labels, which sit at 20.
		addChild(mainMenu,3000);
	
	}
	
	/**
	 * pushScene keeps this scene on the director's stack under the pause screen; this layer's
	 * onExit then stops tick and pauses the music.
	 */
	public void onMenu(Object sender) {
		
		CCScene scene = CCScene.node();
		scene.addChild(new GameOver("pause"), 2);
		CCDirector.sharedDirector().pushScene(scene);
		
	}
	

	
	/**
	 * Self-repeating: the sequence ends with a CCCallFuncN back into this method, so each pass
	 * resets the sprite to the right and builds a fresh CCMoveTo toward width - 2.
	 */
	public void backmove1(Object sender)
	{
		backGround.setPosition((screen.getWidth()*2) - 5, posY);
		move = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(screen.getWidth( )- 2, posY));
		CCCallFuncN action = CCCallFuncN.action(this, "backmove1");
		backactions1 = CCSequence.actions(move, action);
		backGround.runAction(backactions1);
	}
	
	/**
	 * Same loop as backmove1 for backGround1, moving from the screen width to x = 0.
	 */
	public void backmove2(Object sender)
	{
		backGround1.setPosition(screen.getWidth(), posY);
		move1 = CCMoveTo.action(scrollRate/scaleX, CGPoint.ccp(0, posY));
		CCCallFuncN action2 = CCCallFuncN.action(this, "backmove2");
		backactions2 = CCSequence.actions(move1, action2);
		backGround1.runAction(backactions2);
	}
	
	/**
	 * Restarts the second zombie off-screen right. The counter goes 1, then 2, then resets to 0
	 * and spawns new coin sprites into the coin fields; the old sprites stay children of the
	 * layer.
	 */
	public void zombie1moved(Object sender)
	{
		zombie2_anim.animSprite.setPosition(screen.getWidth()+200,130*sc_scaley);
		zombie2_anim.animSprite.runAction(actions2);
		zombie1Moves++;
		
		if(zombie1Moves == 2)
		{
			zombie1Moves = 0;
      		coin = CCSprite.sprite("coin1.jpg");
			coin.setPosition(screen.width + 400f, coinY);
			addChild(coin);
			coin.runAction(coinScroll);
			
			
			coin1 = CCSprite.sprite("coin1.jpg");
			coin1.setPosition(screen.width + 400f + 105f, coinY);

			addChild(coin1);
			coin1.runAction(coinScroll1);
			
			// Only this callback sends the health pickup back to the right.
			healthobj.setPosition((screen.getWidth()+800), coinY);
			healthobj.runAction(hlthmove);
			
		}
	}
	
	/**
	 * Mirror of zombie1moved: it restarts the first zombie and respawns coins every second call,
	 * without moving the health pickup.
	 */
	public void zombie2moved(Object sender)
	{
		zombie1_anim.animSprite.setPosition(screen.getWidth()+200,130*sc_scaley);
		zombie1_anim.animSprite.runAction(actions);
		zombie2Moves++;
		
		if(zombie2Moves == 2)
		{
			zombie2Moves = 0;
      		coin = CCSprite.sprite("coin1.jpg");
			coin.setPosition(screen.width + 400f, coinY);
			addChild(coin);
			coin.runAction(coinScroll);
			
			
			coin1 = CCSprite.sprite("coin1.jpg");
			coin1.setPosition(screen.width + 400f + 105f, coinY);

			addChild(coin1);
			coin1.runAction(coinScroll1);
			
		}
	}
	
	
	/**
	 * Starts the music again when the layer comes back to the running scene.
	 */
	@Override
	public void onEnter() {
		backgroundMusic.start();
		super.onEnter();
	}
	
	/**
	 * Stops tick and pauses the music once the layer leaves the running scene. The schedule in the
	 * constructor and this unschedule must stay paired.
	 */
	@Override
	public void onExit() {
		System.out.println("ntered into onExit");
		
		this.unschedule(tickCallback);		
		backgroundMusic.pause();
				
		super.onExit();
	}
	
	
	/**
	 * Each touch end starts a 0.5 s rise of 100 px from wherever the sprite is, even in mid-air.
	 * Clearing jump2 lets tick start the fall once this rise finishes.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		
		
		CGPoint pos = dude_animation.animSprite.getPosition();
		jump2 = null;
		
		jump1 = CCMoveTo.action(0.5f, CGPoint.ccp(pos.x, pos.y+100));
		dude_animation.animSprite.runAction(jump1);
		
		return super.ccTouchesEnded(event);
    }
	
	/**
	 * Each background moves 10 px per frame, not scaled by dt. A copy whose right edge reaches x
	 * <= 0 jumps behind the other. For example, with the other at 700 and width 480, it moves to
	 * 700 + 480 - 10 = 1170. The width is the content width times scaleX.
	 */
	public void tick(float dt)
	{
		scoreLabel = CCLabel.makeLabel("Score:"+score, "Verdana", 25);
		float posX = backGround.getPosition().x;
		
		posX -= velocity;
		
		if(posX<=0)
		{
			posX = backGround1.getPosition().x + backGround.getContentSize().width*scaleX;
			posX -= velocity;
		}
		
		backGround.setPosition(posX, posY);
		
		posX = backGround1.getPosition().x;
		posX -= velocity;
		
		if(posX<=0)
		{
			posX = backGround.getPosition().x + backGround.getContentSize().width*scaleX;
			posX -= velocity;
		}
		
		backGround1.setPosition(posX, posY);
		
		
		// jump2 being non-null blocks a second fall until the next touch. The fall always targets
		// y = 100, so a touch at y = 150 rises to 250 and then drops to 100.
		if(jump1!=null && jump1.isDone() && jump2 == null)
		{
			jump2 = CCMoveTo.action(0.5f, CGPoint.ccp(dude_animation.animSprite.getPosition().x, 100));
			dude_animation.animSprite.runAction(jump2);
	    }
		
		
		if( blastAnimation != null && blastAnimation.animateObj.isDone())
		{
			
		}
		
		
		scorelabel();
		
		
	}
	/**
	 * Static; it resumes the shared director without using any GameView instance.
	 */
	public static void resumegame()
	{
		CCDirector.sharedDirector().resume();
	}
	
	/**
	 * Adds 200 to score. A yellow label sized width / 12 (40 px on a 480 px screen) rises from 5/6
	 * of the height to 1.5× the height over 3 s after a 0.1 s delay.
	 */
	void showScore()
	{
		score += 200;
		
		CCLabel scoreLbl = CCLabel.makeLabel("Score +2", "Verdana", screen.width / 12f);
		scoreLbl.setColor(ccColor3B.ccYELLOW);

		scoreLbl.setPosition(screen.width /2f, screen.height/1.2f);

		addChild(scoreLbl,20);
		
		CCSequence seq = CCSequence.actions(CCDelayTime.action(0.1f), 
							CCMoveTo.action(3f,CGPoint.ccp(screen.width /2f, screen.height + (screen.height/2f))),
							CCCallFuncN.action(this, "labelmovefinished"));
		
		scoreLbl.runAction(seq);
		
		// Tag 10 keeps these labels clear of scorelabel, which removes only tag 20.
		scoreLbl.setTag(10);
		
		deleteLabels.add(scoreLbl);
	}
	
	/**
	 * Same as showScore except for its end callback, labelmovefinished1.
	 */
	void showScore1()
	{
		score += 200;
		
		CCLabel scoreLbl = CCLabel.makeLabel("Score +2", "Verdana", screen.width / 12f);
		scoreLbl.setColor(ccColor3B.ccYELLOW);

		scoreLbl.setPosition(screen.width /2f, screen.height/1.2f);

		addChild(scoreLbl,20);
		
		CCSequence seq = CCSequence.actions(CCDelayTime.action(0.1f), 
							CCMoveTo.action(3f,CGPoint.ccp(screen.width /2f, screen.height + (screen.height/2f))),
							CCCallFuncN.action(this, "labelmovefinished1"));
		
		scoreLbl.runAction(seq);
		
		scoreLbl.setTag(10);
		
		deleteLabels.add(scoreLbl);
	}
	
	public void labelmovefinished(Object sender)
	{
		
	}
	
	public void labelmovefinished1(Object sender)
	{
		
	}
	
	
/**
 * Removes the previous frame's label by tag 20 and adds a new one 100 px from the right and 50 px
 * from the top. The tag is set after addChild, so the next call finds it.
 */
public void scorelabel()
	
	{
		if( scoreLabel != null)
		{
			
			removeChildByTag(20, true);
			
		}
	
		scoreLabel = CCLabel.makeLabel("Score:"+score, "Verdana", 35);
		scoreLabel.setColor(ccColor3B.ccWHITE);
		scoreLabel.setPosition(screen.width - 100f, screen.height-50f);
		
		addChild(scoreLabel,20);
		
		scoreLabel.setTag(20);
	}
	
}
