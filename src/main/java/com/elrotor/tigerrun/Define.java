/*
 * Static screen size and scale factors read by the game's layers.
 */
package com.elrotor.tigerrun;

public class Define 
{
	static float SCALE_X,SCALE_Y;
	static float SCREEN_WIDTH, SCREEN_HEIGHT;
}
