/*
 * Drives the sharpen filter from a bar of 0 to 200 starting at the neutral 100; progress 150 gives
 * (150 - 100) / 25 = 2.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for sharpness. The bar is centred on 100 and scaled by 25: 0 gives -4, 100
 * gives 0, and 200 gives 4.
 */
public class SharpnessActivity extends ToolActivity {
	GPUImageSharpenFilter Sharpness = new GPUImageSharpenFilter();

	public SharpnessActivity() {
		super("Image Sharpness", 200, 100);
	}

	@Override
	GPUImageFilter filter() {
		return Sharpness;
	}

	@Override
	void adjust(int progress) {
		Sharpness.setSharpness((progress - 100) / 25.0f);
	}

}
