/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	/**
	 * Shows the config's custom screen over the activity for two seconds, once per fresh start: a
	 * restored activity (savedInstanceState not null) shows none.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		if (savedInstanceState != null) {
			return;
		}
		final Dialog splash = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		splash.setContentView(config.getCustomScreen());
		splash.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				splash.dismiss();
			}
		}, 2000);
	}

	/** The interstitial: there is no ad to show, so it is only logged. */
	public boolean showAd() {
		Log.i("StartApp", "interstitial shown");
		return true;
	}
}
