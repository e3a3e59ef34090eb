/*
 * Moves the vignette's start inward from a bar of 0 to 100 that begins at 0: progress 0 sets a
 * start of 0.75, 50 sets 0.5, and 100 sets 0.25.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for vignette. 0 leaves the picture as it is; as the bar moves right the
 * darkening starts nearer the centre.
 */
public class VignetteActivity extends ToolActivity {
	GPUImageVignetteFilter Vignette = new GPUImageVignetteFilter();

	public VignetteActivity() {
		super("Image Vignette", 100, 0);
	}

	@Override
	GPUImageFilter filter() {
		return Vignette;
	}

	@Override
	void adjust(int progress) {
		Vignette.setVignetteStart(0.75f - progress / 200.0f);
	}

}
