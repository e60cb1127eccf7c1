/*
 * Plays sprite-sheet animations on a cocos2d layer. The four-argument constructor picks one of two
 * sheet images, gives the sheet a fixed content size, and cuts it into a rows × cols grid of
 * frames. It shows the first cell on a child sprite and loops every frame forever. playAnimation
 * then runs a single pass over a fixed block of cells, and isDeathCompleted reports whether the
 * frame-by-frame action has finished.
 */
package com.elrotor.tigerrun;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Animation extends CCLayer
{
	CCSprite animSprite;
	CCSpriteFrame frames;	
	CCSpriteSheet sheet;
	ArrayList<CCSpriteFrame> displayAnimFrames = new ArrayList<CCSpriteFrame>();
	protected CCAnimation deathAnimation;
	protected CCAnimate deathAnimate;
	protected CCRepeatForever repeat;

	/**
	 * Creates only animSprite from a single image; sheet and the animation fields are left unset.
	 */
	Animation() {
		animSprite = CCSprite.sprite("Death-animation_4.png");
		addChild(animSprite);
	}
	
	/**
	 * Each frame's size is the content size divided by the grid, so rows and cols must match the
	 * sheet's layout.
	 */
	Animation(int rows, int cols, CGPoint pos,boolean isHorse)
	{   
		if(isHorse)
		{
			sheet = CCSpriteSheet.spriteSheet("hourse_jump.png");
			sheet.setContentSize(1042, 865);
		}
		else
		{
			sheet = CCSpriteSheet.spriteSheet("dude.png");
			sheet.setContentSize(538,615);
		}
		addChild(sheet);
		CGSize size = sheet.getContentSize();
		// The sprite starts on cell (0,0) so it shows a real frame before the repeating action
		// takes over.
		animSprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0, 0, size.width/cols, size.height/rows));
		sheet.addChild(animSprite, 1);
		// Anchored at its right-middle, so pos marks the sprite's right edge.
		animSprite.setAnchorPoint(1.0f ,0.5f);
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		// cut the sheet into rows x cols frames, row by row
		for(int j=0; j<rows; j++)
		{
			for(int i=0; i<cols; i++)
			{
				// For dude.png (538×615) with 4×4, each frame is 134.5×153.75, and i=2, j=1 gives
				// an origin of (269, 153.75).
				frames = CCSpriteFrame.frame(sheet.getTexture(), CGRect.make((i*size.width/cols), j*size.height/rows, size.width/cols, size.height/rows), CGPoint.ccp(0, 0));
				displayAnimFrames.add(frames);
			}
		}

		// At 0.05 s per frame, a 16-frame grid loops every 0.8 s.
		deathAnimation = CCAnimation.animation("Death", 0.05f, displayAnimFrames);
		deathAnimate = CCAnimate.action(deathAnimation);
		repeat = CCRepeatForever.action(deathAnimate);
		animSprite.runAction(repeat);
	}
	void playAnimation()
	{
		ArrayList<CCSpriteFrame> framelist = new ArrayList<CCSpriteFrame>();
		CGSize size = sheet.getContentSize();
		System.out.println("size = "+size);
		// Treats the sheet as 5 columns by 4 rows whatever the constructor grid was, and takes
		// rows 2–3 and columns 2–4, which gives 6 frames. For the 1042×865 sheet, k=2, j=2 gives
		// an origin of (416.8, 432.5).
		for(int j=2; j<4; j++)

		{
			for(int k=2; k<5;k+=1)				
			{				
				framelist.add(CCSpriteFrame.frame(sheet.getTexture(),CGRect.make((k*size.width/5), j*size.height/4, size.width/5, size.height/4), CGPoint.ccp(0, 0)));
			}
		}
		System.out.println("length = "+framelist.size());
		CCAnimation anim = CCAnimation.animation("Death", 0.1f, framelist);
		animSprite.runAction(CCAnimate.action(anim));
	}
	/**
	 * Reports on deathAnimate, the action that is wrapped in the forever-repeat.
	 */
	boolean isDeathCompleted()
	{
		return deathAnimate.isDone();
	}
}
