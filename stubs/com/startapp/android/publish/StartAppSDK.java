/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/** There is no ad server to register with, so this does nothing. */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
