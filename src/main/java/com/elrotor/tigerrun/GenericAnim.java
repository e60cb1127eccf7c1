/*
 * Builds a frame animation from a sprite sheet laid out as a grid of equal cells. Both
 * constructors load a sheet and force its content size, which fixes the cell size. Each then
 * creates animSprite showing the top-left cell, walks the grid row by row, left to right, making
 * one frame per cell, and plays frames 0.05 s apart. The first picks its sheet by animname and
 * only prepares animateObj for the caller to run; the second takes a file and size and starts
 * looping at once.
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

public class GenericAnim extends CCLayer{
	
	protected CCAnimation animationObj;
	protected CCAnimate animateObj;
	CCSprite animSprite;
	CCSpriteFrame frames;
	ArrayList<CCSpriteFrame> displayAnimFrames = new ArrayList<CCSpriteFrame>();
	
	protected CCRepeatForever repeat;
	
	CCSpriteSheet sheet;
	
	boolean isShock;
	
	GenericAnim(int frames_row, int frames_col, CGPoint pos, String animname)
	{
		isShock = false;
		// Matching ignores case; a null animname throws, and any other name falls through to the
		// flames sheet.
		if(animname.equalsIgnoreCase("blast"))
		{
			sheet = CCSpriteSheet.spriteSheet("blast.png");
			// Cell sizes come from this content size, e.g. 990 × 117 split into 1 row of 6 columns
			// gives 165 × 117 cells.
			sheet.setContentSize(328,405);	
			
		}
		else if(animname.equalsIgnoreCase("spark"))
		{
			sheet = CCSpriteSheet.spriteSheet("zcol1.png");
			sheet.setContentSize(1000, 400);
		}
		else
		{
			sheet = CCSpriteSheet.spriteSheet("flames_edit.png");
			sheet.setContentSize(990, 117);
		}
		addChild(sheet);
		
		
		CGSize size = sheet.getContentSize();
		
		
		animSprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0, 0, size.width/frames_col, size.height/frames_row));
		sheet.addChild(animSprite, 1);
		// Anchor (1, 0.5) makes pos the middle of the sprite's right edge.
		animSprite.setAnchorPoint(1, 0.5f);
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		
		for(int i = 0; i < frames_row; i++)
		{
			for(int k = 0; k < frames_col; k++)
			{
				// Frames are added row-major, so a 2 × 3 grid yields frames in the order (col 0,
				// row 0), (1, 0), (2, 0), (0, 1), and so on.
				frames = CCSpriteFrame.frame(sheet.getTexture(), CGRect.make((k*size.width)/frames_col, (i*size.height)/frames_row, size.width/frames_col, size.height/frames_row), CGPoint.ccp(0f,0f));
				displayAnimFrames.add(frames);
				
				
			}
		}
		
		// At 0.05 s per frame, six frames take 0.3 s.
		animationObj = CCAnimation.animation("Death", 0.05f, displayAnimFrames); 

		animateObj = CCAnimate.action(animationObj);
		
		
	}
	
	GenericAnim(int frames_row, int frames_col, CGPoint pos, String file_name, float cont_wid, float cont_ht)
	{
		sheet = CCSpriteSheet.spriteSheet(file_name);
		sheet.setContentSize(cont_wid,cont_ht);	
		
		addChild(sheet);
		
		
		CGSize size = sheet.getContentSize();
		
		
		animSprite = CCSprite.sprite(sheet.getTexture(), CGRect.make(0, 0, size.width/frames_col, size.height/frames_row));
		sheet.addChild(animSprite, 1);
		animSprite.setAnchorPoint(1, 0.5f);
		animSprite.setPosition(pos);
		animSprite.setVisible(true);
		
		for(int i = 0; i < frames_row; i++)
		{
			for(int k = 0; k < frames_col; k++)
			{
				frames = CCSpriteFrame.frame(sheet.getTexture(), CGRect.make((k*size.width)/frames_col, (i*size.height)/frames_row, size.width/frames_col, size.height/frames_row), CGPoint.ccp(0f,0f));
				displayAnimFrames.add(frames);
				
				
			}
		}
		
		
		animationObj = CCAnimation.animation("Death", 0.05f, displayAnimFrames); 

		animateObj = CCAnimate.action(animationObj);
		
		// Loops the animation without end from construction on.
		repeat = CCRepeatForever.action(animateObj);
		animSprite.runAction(repeat);
	}
	
}
