/*
 * Sets only the shadow half of its own highlight-shadow filter, from a bar of 0 to 100 starting at
 * 0; for example, progress 30 sets shadows to 0.3.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for shadows. Progress divided by 100, from 0 to 1, lightens the shadows;
 * 0 leaves them.
 */
public class ShadowActivity extends ToolActivity {
	GPUImageHighlightShadowFilter Shadow = new GPUImageHighlightShadowFilter();

	public ShadowActivity() {
		super("Image Shadow", 100, 0);
	}

	@Override
	GPUImageFilter filter() {
		return Shadow;
	}

	@Override
	void adjust(int progress) {
		Shadow.setShadows(progress / 100.0f);
	}

}
