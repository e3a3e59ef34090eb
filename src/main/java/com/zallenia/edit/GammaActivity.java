/*
 * Maps the bar to the gamma filter's value: progress 150 gives 1.5 and progress 50 gives 0.5.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for gamma. Progress divided by 100 is the gamma, from 0 to 3; 100 gives 1,
 * which leaves the picture.
 */
public class GammaActivity extends ToolActivity {
	GPUImageGammaFilter Gamma = new GPUImageGammaFilter();

	public GammaActivity() {
		super("Image Gamma", 300, 100);
	}

	@Override
	GPUImageFilter filter() {
		return Gamma;
	}

	@Override
	void adjust(int progress) {
		Gamma.setGamma(progress / 100.0f);
	}

}
