/*
 * Stand-in for the StartApp ad SDK, which is not served and is an ad service: it lets the app run
 * and shows or delivers only what is put into it. Not the SDK itself.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/** There is no ad server to register with, so this does nothing. */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
