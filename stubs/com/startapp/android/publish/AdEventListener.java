/*
 * Stand-in for the StartApp ad SDK, which is not served and is an ad service: it lets the app run
 * and shows or delivers only what is put into it. Not the SDK itself.
 */
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
