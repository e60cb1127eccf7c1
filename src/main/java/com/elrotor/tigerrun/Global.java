/*
 * Static screen sizes and scale factors that GameOver and GameView read for layout.
 */
package com.elrotor.tigerrun;

public class Global {
	
	public static float scaled_width;
	public static float scaled_height;
	
	public static int camera_width;
	public static int camera_height;
	
	public static float scaled_square;
}
