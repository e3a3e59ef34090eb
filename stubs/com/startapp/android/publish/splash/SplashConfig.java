/*
 * Stand-in for the StartApp ad SDK, which is not served and is an ad service: it lets the app run
 * and shows or delivers only what is put into it. Not the SDK itself.
 */
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme {
		USER_DEFINED
	}

	private int customScreen;

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	/** The layout that the splash shows. */
	public SplashConfig setCustomScreen(int layout) {
		customScreen = layout;
		return this;
	}

	public int getCustomScreen() {
		return customScreen;
	}
}
