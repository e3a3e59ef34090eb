/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish.nativead;

public class NativeAdPreferences {
	public enum NativeAdBitmapSize {
		SIZE72X72
	}

	int adsNumber = 1;

	public NativeAdPreferences setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
		return this;
	}

	/** The stand-in's ads come with their pictures, so this and the size change nothing. */
	public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
		return this;
	}

	public NativeAdPreferences setImageSize(NativeAdBitmapSize size) {
		return this;
	}
}
