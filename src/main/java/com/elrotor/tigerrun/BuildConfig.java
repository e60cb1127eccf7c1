package com.elrotor.tigerrun;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
