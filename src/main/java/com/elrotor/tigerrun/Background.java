/*
 * Runs one play session as a single cocos2d layer. Once per frame it scrolls tiled backgrounds,
 * coins, zombies and pickups left by a shared velocity, and it checks their bounding boxes against
 * the runner. When a background wraps, createCoins spawns coins and advances the counters that
 * space out the health, power and speed-up events. Touch starts a two-stage jump. Zombie hits
 * remove life icons, and the last hit plays a blast followed by a switch to the game-over scene.
 */
package com.elrotor.tigerrun;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Background extends CCLayer
{
	/**
	 * Number of coins spawned per createCoins batch.
	 */
	int noCoins = 3;
	/**
	 * Unscaled size of one background tile, used both for spacing the tiles and for the off-screen
	 * test.
	 */
	CGSize bgSize;
	/**
	 * Spark played when a hit costs a life but not the last one; tick removes it once its action
	 * is done.
	 */
	GenericAnim blow_anim;
	/**
	 * jump1 rises and jump2 falls; a null jump2 means the descent has not started yet.
	 */
	CCMoveTo jump1, jump2;
	int score = 0;
	
	int count;
	CCMoveTo moveUp;
	/**
	 * Blast for the final hit; once it finishes, tick switches to the game-over scene.
	 */
	GenericAnim blastAnimation;

	CCLabel scoreLabel;
	ArrayList<CCSprite> backGrounds = new ArrayList<CCSprite>();
	ArrayList<CCSprite> coins = new ArrayList<CCSprite>();
	/**
	 * Removals are collected here and applied after the loops, because removing from coins or
	 * scores inside a for-each over them would throw ConcurrentModificationException.
	 */
	ArrayList<CCSprite> coinsToremove = new ArrayList<CCSprite>();
	ArrayList<CCLabel> labelToremove = new ArrayList<CCLabel>();
	ArrayList<CCLabel> scores = new ArrayList<CCLabel>();
	/**
	 * Pixels moved per tick. It is not multiplied by the frame delta, so on-screen speed follows
	 * the frame rate.
	 */
	float velocity = 6 * Define.SCALE_X;
	GenericAnim zombie1_anim;
	GenericAnim zombie2_anim;
	GenericAnim dude_animation;
	/**
	 * Index of the rightmost background tile, behind which a wrapped tile is placed.
	 */
	int bgNum;
	/**
	 * Called through the update callback every frame, and relies on every sprite field set in the
	 * constructor.
	 */
	public void tick(float d)
	{
		count++;
		// The bird shows in place of the dude until 10 more coins have been scored after
		// powerScore was set.
		if (score-powerScore==10)
		{
			dude_inv = false;
			if (bird_animation != null){
				bird_animation.animSprite.setVisible(false);
			}
			dude_animation.animSprite.setVisible(true);
		}
		
		// powerCycles counts createCoins calls. Every second call spawns a power item 2000 px past the
		// right edge.
		if (powerCycles == 2)
		{
			powerCycles =0;
			power = CCSprite.sprite("power_1.png");
			
			power.setScaleX(Define.SCALE_X);
			power.setScaleY(Define.SCALE_Y);
			power.setPosition(Define.SCREEN_WIDTH+2000, Define.SCREEN_HEIGHT/2);
			addChild(power);
		}
		
		if(power!=null)
		{
			float X= power.getPosition().x-velocity;
			float Y= power.getPosition().y;
			if (X<-60){
				removeChild(power, true);
				power=null;
			}
			else
			{
				power.setPosition(X,Y);
				if (dude_inv == false && CGRect.intersects(dude_animation.animSprite.getMyBoundingBox1(), power.getBoundingBox()))
				{
					// Records the score at pickup for the 10-coin check above; the bird takes the
					// dude's place until then.
					powerScore = score;
					dude_inv = true;
					changeDude();
					dude_animation.animSprite.setVisible(false);
					removeChild(power, true);
					power=null;
				}
			}
		}
		
		// healthCycles also counts createCoins calls, so a health pickup spawns 800 px past the
		// right edge every second batch.
		if (healthCycles == 2)
		{
			healthCycles = 0;
			healthobj = CCSprite.sprite("heallth2.png");
			healthobj.setScaleX(Define.SCALE_X);
			healthobj.setScaleY(Define.SCALE_Y);
			healthobj.setPosition(Define.SCREEN_WIDTH+800, Define.SCREEN_HEIGHT/2);
			addChild(healthobj);
		}
		// Every seventh batch raises the speed. With SCALE_X = 1 it goes 6 → 10 → 14 → 18 and then
		// stops, because the check is made before adding.
		if (speedCycles == 7)
		{
			speedCycles = 0;
			if (velocity < 15)
				velocity = velocity + 4*Define.SCALE_X;
		}
		if(healthobj!=null)
		{
			
			float x= healthobj.getPosition().x - velocity;
			float y= healthobj.getPosition().y;
			if (x<-60){
				removeChild(healthobj, true);
				healthobj=null;
			}
			else
			{
				healthobj.setPosition(x,y);
				if (dude_inv == false && CGRect.intersects(dude_animation.animSprite.getBoundingBox(), healthobj.getBoundingBox()))
				{
					addHealth();
					removeChild(healthobj, true);
					healthobj=null;
				}
			}
		}
		
		// scroll the backgrounds; one that leaves the screen is moved behind the last one
		for (CCSprite k : backGrounds)
		{
			float posX = k.getPosition().x-velocity;
			float posY = k.getPosition().y;
			// With anchor x = 0 the position is the left edge, so a tile is fully off screen once
			// x < -width.
			if (posX < -bgSize.width)
			{
				posX = backGrounds.get(bgNum).getPosition().x+bgSize.width-velocity;
				// createCoins runs only when the rightmost tile was index 0. That happens once per
				// full cycle through the tiles, which is when tile 1 wraps behind tile 0.
				if (bgNum == 0)
				{
					createCoins();
					resetZombie(0);
				}
				bgNum = backGrounds.indexOf(k);
			}
			k.setPosition(posX, posY);
		}
		
		for (CCSprite m : coins){
			float x= m.getPosition().x - velocity;
			float y= m.getPosition().y;
			// Coins are culled 100 px past the left edge, leaving room for their width since their
			// anchor is on the left.
			if (x<-100){
				removeChild(m, true);
				coinsToremove.add(m);
			}
			m.setPosition(x, y);
			// While the power-up is active the bird, not the dude, collects coins.
			if (!dude_inv){
				if (CGRect.intersects(dude_animation.animSprite.getBoundingBox(), m.getBoundingBox()))
				{
					CGPoint p = m.getPosition();
					CCLabel scoreUp = CCLabel.makeLabel("+1", "Verdana", 30*Define.SCALE_Y);
					addChild(scoreUp);
					moveUp = CCMoveTo.action(1.0f, CGPoint.ccp(p.x,Define.SCREEN_HEIGHT-60*Define.SCALE_Y)); 
					scoreUp.setPosition(p);
					scoreUp.runAction(moveUp);
					removeChild(m, true); // remove the coin sprite from the layer.
					coinsToremove.add(m);
					score++;
					scoreLabel.setString("Score :: "+(score));
					scores.add(scoreUp);
				}
			}else {
				if (CGRect.intersects(bird_animation.animSprite.getBoundingBox(), m.getBoundingBox()))
				{
					CGPoint p = m.getPosition();
					CCLabel scoreUp = CCLabel.makeLabel("+1", "Verdana", 30*Define.SCALE_Y);
					addChild(scoreUp);
					moveUp = CCMoveTo.action(1.0f, CGPoint.ccp(p.x,Define.SCREEN_HEIGHT-60*Define.SCALE_Y)); 
					scoreUp.setPosition(p);
					scoreUp.runAction(moveUp);
					removeChild(m, true); // remove the coin sprite from the layer.
					coinsToremove.add(m);
					score++;
					scoreLabel.setString("Score :: "+(score));
					scores.add(scoreUp);
				}
			}
				
		}
		
		for (CCLabel scoreDisp : scores)
		{
			// Labels move up to SCREEN_HEIGHT - 60·SCALE_Y and are dropped once they pass
			// 62·SCALE_Y below the top, i.e. on the last stretch of their move.
			if (scoreDisp.getPosition().y> Define.SCREEN_HEIGHT-62*Define.SCALE_Y)
			{
				labelToremove.add(scoreDisp);
				removeChild(scoreDisp, true);
				
			}		
		}
		if (labelToremove.size() != 0) {		
			scores.removeAll(labelToremove);
			labelToremove.clear();
		}
		
		if (coinsToremove.size()>0){
			coins.removeAll(coinsToremove);
			coinsToremove.clear();
		}
		
		if (jump1 != null)
		{
			// The descent starts once, on the first tick after the rise completes; the non-null
			// jump2 stops it from repeating.
			if (jump1.isDone() && jump2 == null)
			{
				jump2 = CCMoveTo.action(0.3f, CGPoint.ccp(dude_animation.animSprite.getPosition().x, 50*Define.SCALE_Y));
				dude_animation.animSprite.runAction(jump2);
			}
		}
		
		// Zombie x positions are kept in fields so resetZombie can tell when they are 200 px off
		// the left edge.
		posX1= zombie1_anim.animSprite.getPosition().x - velocity;
		posX2= zombie2_anim.animSprite.getPosition().x - velocity;
		zombie1_anim.animSprite.setPosition(posX1, 50*Define.SCALE_Y);
		zombie2_anim.animSprite.setPosition(posX2, 50*Define.SCALE_Y);
		
		if (blastAnimation != null)
		{
			if (blastAnimation.animateObj.isDone())
			{
				CCScene scene = CCScene.node();
				scene.addChild(new GameOver("gameover"));
				CCDirector.sharedDirector().replaceScene(scene);
			}
		}
		
		if (blow_anim != null)
		{
			if (blow_anim.animateObj.isDone())
			{
				removeChild(blow_anim.animSprite, true);
				blow_anim = null;
			}
		}
		
		// Zombie hits apply only while the dude is showing.
		if (dude_inv == false)
		{
			if (CGRect.intersects(dude_animation.animSprite.getMyBoundingBox(), zombie1_anim.animSprite.getMyBoundingBox()))
			{
				// isShock makes each zombie cost at most one life per pass until resetZombie
				// clears it.
				if (zombie1_anim.isShock == false)
				{
					zombie1_anim.isShock = true;
					int x = healtharr.size();
					System.out.println("x="+x);
					// With more than one life a spark plays and the last icon goes. Otherwise the
					// remaining icon is removed and the blast begins.
					if (x>1)
					{
						genBanim();
						CCSprite lifeIcon = healtharr.get(x-1);
						removeChild(lifeIcon, true);
						healtharr.remove(x-1);
					}
					else
					{
						if (x>0)
						{
							CCSprite lifeIcon = healtharr.get(x-1);
							removeChild(lifeIcon, true);
							healtharr.remove(x-1);
						}
						dude_animation.animSprite.setVisible(false);
						blastAnimation = new GenericAnim(5, 5, CGPoint.ccp(210*Define.SCALE_X,50*Define.SCALE_Y),"blast");
						blastAnimation.animSprite.setVisible(true);
						blastAnimation.animSprite.runAction(blastAnimation.animateObj);
						addChild(blastAnimation.animSprite);
					}
				}
			}
			
			if (CGRect.intersects(dude_animation.animSprite.getMyBoundingBox(), zombie2_anim.animSprite.getMyBoundingBox()))
			{
				if (zombie2_anim.isShock == false)
				{
					zombie2_anim.isShock = true;
					int x = healtharr.size();
					if (x>1)
					{
						genBanim();
						CCSprite lifeIcon = healtharr.get(x-1);
						removeChild(lifeIcon, true);
						healtharr.remove(x-1);
					}
					else
					{
						if (x>0)
						{
							CCSprite lifeIcon = healtharr.get(x-1);
							removeChild(lifeIcon, true);
							healtharr.remove(x-1);
						}
						dude_animation.animSprite.setVisible(false);
						blastAnimation = new GenericAnim(5, 5, CGPoint.ccp(210*Define.SCALE_X,50*Define.SCALE_Y),"blast");
						blastAnimation.animSprite.setVisible(true);
						blastAnimation.animSprite.runAction(blastAnimation.animateObj);
						addChild(blastAnimation.animSprite);
					}
				}
			}
		}
	}

	/**
	 * Null whenever no health pickup is on screen.
	 */
	CCSprite healthobj=null;
	int healthCycles = 0;
	int speedCycles = 0;
	int powerCycles = 0;
	CCSprite power = null;
	/**
	 * True while the bird replaces the dude, and while true pickups and zombie hits ignore the
	 * dude.
	 */
	Boolean dude_inv = false;
	int powerScore = 0;
	/**
	 * Forwards the scheduler's per-frame call to tick.
	 */
	private UpdateCallback update = new UpdateCallback()
	{
		public void update(float d)
		{ 
			tick(d);
		}
	};
	Background() 
	{  
		float posX = 0;
		CCSprite bgI = CCSprite.sprite("background_game.png");
		bgSize = bgI.getContentSize();
		// Enough tiles to cover the screen plus one spare. For example, a screen 800 wide with
		// 480-wide tiles gives 1, then 2 for the remainder, then 3.
		int totalBgs = (int) (Define.SCREEN_WIDTH/bgSize.width);
		if (Define.SCREEN_WIDTH % bgSize.width !=0)
			totalBgs = totalBgs + 1;
		if (++totalBgs < 2)
			totalBgs = 2;
		// The last tile placed is the rightmost.
		bgNum = totalBgs-1;
		for (int i=0; i<totalBgs; i++)
		{
			CCSprite bg = CCSprite.sprite("background_game.png");			
			bg.setAnchorPoint(0.0f, 0.5f);
			bg.setScaleY(Define.SCALE_Y);
			bg.setPosition(posX, Define.SCREEN_HEIGHT/2);
			addChild(bg);
			backGrounds.add(bg);			
			posX = posX + bgSize.width;
		}
		// This first batch also counts toward the health, speed and power cycles.
		createCoins();
		rand = new Random();
		
		
		//zombie 1 animation
		zombie1_anim = new GenericAnim(1,3,CGPoint.ccp((Define.SCREEN_WIDTH/2),Define.SCALE_Y*50),"zombie2.png",211.0f,100.0f);
		zombie1_anim.animSprite.setVisible(true);
		zombie1_anim.animSprite.setScaleX(Define.SCALE_X);
		zombie1_anim.animSprite.setScaleY(Define.SCALE_Y);
		addChild(zombie1_anim.animSprite);
		
		//zombie 2 animation
		zombie2_anim = new GenericAnim(1,6,CGPoint.ccp((Define.SCREEN_WIDTH),50*Define.SCALE_Y),"zombie3.png", 800, 134);
		zombie2_anim.animSprite.setVisible(true);
		zombie2_anim.animSprite.setScaleX(Define.SCALE_X);
		zombie2_anim.animSprite.setScaleY(Define.SCALE_Y);
		addChild(zombie2_anim.animSprite);
		
		//dude animation
		dude_animation = new GenericAnim(4,4,CGPoint.ccp(200*Define.SCALE_X,50*Define.SCALE_Y),"dude.png",538, 615);
		dude_animation.animSprite.setVisible(true);
		dude_animation.animSprite.setScaleX(Define.SCALE_X);
		dude_animation.animSprite.setScaleY(Define.SCALE_Y);
		addChild(dude_animation.animSprite);
		
		//show Score
		scoreLabel = CCLabel.makeLabel("Score ::"+score, "Verdana", 25*Define.SCALE_X);
		scoreLabel.setColor(ccColor3B.ccMAGENTA);
		scoreLabel.setPosition(Define.SCREEN_WIDTH-100, Define.SCREEN_HEIGHT-50);
		addChild(scoreLabel, 4);
		
		// Must exist before createhealth fills it and before tick reads its size.
		healtharr = new ArrayList<CCSprite>();

		//add 3 lives
		createhealth();
		
		//Game loop
		schedule(update);
		
		setIsTouchEnabled(true);
	}
	
	/**
	 * Each call gives a one-in-three chance of bringing back zombie1 or zombie2, and only one that
	 * has passed 200 px off the left edge; the other value does nothing. The reset clears isShock
	 * so that zombie can hit again.
	 */
	void resetZombie(int i)
	{
		int num = rand.nextInt(3);
		if (posX1 <-200 && num == 1)
		{
			zombie1_anim.isShock = false;
			posX1 = Define.SCREEN_WIDTH;
			zombie1_anim.animSprite.setPosition(posX1, Define.SCALE_Y*50);
		}
		
		if (posX2 < -200  && num == 2)
		{
			zombie2_anim.isShock = false;
			posX2 = Define.SCREEN_WIDTH;
			zombie2_anim.animSprite.setPosition(posX2, Define.SCALE_Y*50);
		}
	}

	float posX1, posX2;
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		
		return super.ccTouchesMoved(event);
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		// Ground level is 50·SCALE_Y, so a y above 51·SCALE_Y means a jump is in progress and the
		// touch is ignored.
		if (!dude_inv){
			CGPoint p = dude_animation.animSprite.getPosition();
			// already in the air
			if (p.y > 51*Define.SCALE_Y)
			{
				return true;
			}
			// Clearing jump2 lets tick start the descent for this new jump.
			jump2 = null;
			jump1 = CCMoveTo.action(0.3f, CGPoint.ccp(p.x, p.y+300*Define.SCALE_Y));
			dude_animation.animSprite.runAction(jump1);			
		}
		return super.ccTouchesEnded(event);
	}
	
	/**
	 * Places noCoins coins at mid-height starting at the right edge, 50·SCALE_X apart (0, 50, 100
	 * px with SCALE_X = 1), and advances the three event counters read by tick.
	 */
	public void createCoins()
	{
		healthCycles++;
		speedCycles++;
		powerCycles++;
		int j=0;
		for (int i=0; i<noCoins; i++)
		{
			CCSprite coin = CCSprite.sprite("coin1.jpg");
			coin.setAnchorPoint(0.0f, 0.5f);
			coin.setScaleX(Define.SCALE_X);
			coin.setScaleY(Define.SCALE_Y);
			coin.setPosition(Define.SCREEN_WIDTH+j*50*Define.SCALE_X, Define.SCREEN_HEIGHT/2);
			addChild(coin);
			coins.add(coin);
			j++;
		}
	}
	
	ArrayList<CCSprite> healtharr;
	
	/**
	 * Adds a life icon only while there are fewer than three. The new icon goes in the next slot,
	 * so x = 2 places it at 110·SCALE_X.
	 */
	public void addHealth()
	{
		System.out.println("adding health");
		int x = healtharr.size();
		if (x < 3)
		{
			CCSprite lifeIcon = CCSprite.sprite("heallth2.png");
			lifeIcon.setAnchorPoint(0.0f, 0.5f);
			lifeIcon.setScaleX(Define.SCALE_X);
			lifeIcon.setScaleY(Define.SCALE_Y);
			lifeIcon.setPosition(((x)*50+10)*Define.SCALE_X, Define.SCREEN_HEIGHT-55*Define.SCALE_Y);
			addChild(lifeIcon);
			healtharr.add(lifeIcon);
		}
	}
	
	GenericAnim bird_animation;
	Random rand;
	/**
	 * Creates the bird at mid-height. tick hides it when the power-up ends, and each pickup adds a
	 * new one.
	 */
	public void changeDude()
	{
		bird_animation = new GenericAnim(3,4,CGPoint.ccp(200*Define.SCALE_X,Define.SCREEN_HEIGHT/2),"flying.png", 433, 300);
		bird_animation.animSprite.setVisible(true);
		bird_animation.animSprite.setScaleX(Define.SCALE_X);
		bird_animation.animSprite.setScaleY(Define.SCALE_Y);
		addChild(bird_animation.animSprite);
	}
	
	/**
	 * Replaces blow_anim, which tick removes from the layer when its action finishes.
	 */
	public void genBanim()
	{
		blow_anim = new GenericAnim(2,5,CGPoint.ccp(210*Define.SCALE_X,50*Define.SCALE_Y),"spark");
		blow_anim.animSprite.setVisible(true);
		blow_anim.animSprite.setScaleX(Define.SCALE_X);
		blow_anim.animSprite.setScaleY(Define.SCALE_Y);
		blow_anim.animSprite.runAction(blow_anim.animateObj);
		addChild(blow_anim.animSprite);
	}
	
	/**
	 * Puts three life icons 50·SCALE_X apart along the top left, using the same slot spacing as
	 * addHealth.
	 */
	public void createhealth()
	{
		for (int i=0; i<3; i++)
		{
			CCSprite lifeIcon = CCSprite.sprite("heallth2.png");
			lifeIcon.setAnchorPoint(0.0f, 0.5f);
			lifeIcon.setScaleX(Define.SCALE_X);
			lifeIcon.setScaleY(Define.SCALE_Y);
			lifeIcon.setPosition(((i)*50+10)*Define.SCALE_X, Define.SCREEN_HEIGHT-55*Define.SCALE_Y);
			addChild(lifeIcon);
			healtharr.add(lifeIcon);
		}
		
	}
}
