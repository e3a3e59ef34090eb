/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
