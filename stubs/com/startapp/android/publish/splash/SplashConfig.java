/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme {
		USER_DEFINED
	}

	private int customScreen;

	/**
	 * Ignores the theme, which the library stores.
	 */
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
