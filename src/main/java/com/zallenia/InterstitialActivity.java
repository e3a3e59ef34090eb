/*
 * Starts the ad SDK, asks it to show an interstitial, and closes without a layout of its own.
 */
package com.zallenia;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * Shows the ad SDK's interstitial and closes. The home screen opens it when the user leaves
 * through the rating dialog's "Later".
 */
public class InterstitialActivity extends ActionBarActivity {
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		startAppAd.showAd();
		// Closes at once after asking for the ad, so this screen never waits for it.
		finish();
	}
}
