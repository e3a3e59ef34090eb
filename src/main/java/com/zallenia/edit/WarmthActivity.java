/*
 * Maps a bar of 0 to 200, starting at 100, to the white-balance temperature: progress 0 gives 2000
 * K, 100 gives 5000 K and 200 gives 8000 K.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for warmth. The bar is centred on 100 at 5000 K, the neutral temperature, and
 * each step is 30 K: cooler to the left, warmer to the right.
 */
public class WarmthActivity extends ToolActivity {
	GPUImageWhiteBalanceFilter Warmth = new GPUImageWhiteBalanceFilter();

	public WarmthActivity() {
		super("Image Warmth", 200, 100);
	}

	@Override
	GPUImageFilter filter() {
		return Warmth;
	}

	@Override
	void adjust(int progress) {
		Warmth.setTemperature(5000 + (progress - 100) * 30);
	}

}
