/*
 * Sets the saturation filter from a bar of 0 to 200 that starts at the neutral 100; for example,
 * progress 50 gives 0.5, half the colour.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for saturation. Progress divided by 100 is the factor: 0 gives grey, 100
 * leaves the picture, and 200 gives 2.
 */
public class SaturationActivity extends ToolActivity {
	GPUImageSaturationFilter Saturation = new GPUImageSaturationFilter();

	public SaturationActivity() {
		super("Image Saturation", 200, 100);
	}

	@Override
	GPUImageFilter filter() {
		return Saturation;
	}

	@Override
	void adjust(int progress) {
		Saturation.setSaturation(progress / 100.0f);
	}

}
