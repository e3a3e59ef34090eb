/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

/** One native ad. Impressions and clicks are only logged. */
public class NativeAdDetails {
	private final String title, installs;
	private final Bitmap image;

	public NativeAdDetails(String title, String installs, Bitmap image) {
		this.title = title;
		this.installs = installs;
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public String getInstalls() {
		return installs;
	}

	public Bitmap getImageBitmap() {
		return image;
	}

	public void sendImpression(Context context) {
		Log.i("StartApp", "impression: " + title);
	}

	public void sendClick(Context context) {
		Log.i("StartApp", "click: " + title);
	}
}
