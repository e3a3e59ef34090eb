/*
 * Passes the bar straight to the hue filter as degrees, starting at 0; progress 90 turns hues a
 * quarter circle.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for hue. Progress is the turn in degrees, from 0 to 360.
 */
public class HueActivity extends ToolActivity {
	GPUImageHueFilter Hue = new GPUImageHueFilter();

	public HueActivity() {
		super("Image Hue", 360, 0);
	}

	@Override
	GPUImageFilter filter() {
		return Hue;
	}

	@Override
	void adjust(int progress) {
		Hue.setHue(progress);
	}

}
