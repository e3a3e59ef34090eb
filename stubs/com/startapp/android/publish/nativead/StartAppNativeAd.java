/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
	/** The ads there are to deliver: none unless a test or a run puts some in. */
	public static final ArrayList<NativeAdDetails> AVAILABLE = new ArrayList<NativeAdDetails>();

	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
	}

	/**
	 * Later, on the main thread, delivers up to the asked number of the available ads through
	 * onReceiveAd, or calls onFailedToReceiveAd when there is none.
	 */
	public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				nativeAds.clear();
				nativeAds.addAll(AVAILABLE.subList(0, Math.min(preferences.adsNumber, AVAILABLE.size())));
				if (nativeAds.isEmpty()) {
					listener.onFailedToReceiveAd(StartAppNativeAd.this);
				} else {
					listener.onReceiveAd(StartAppNativeAd.this);
				}
			}
		});
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
