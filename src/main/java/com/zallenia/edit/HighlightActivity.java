/*
 * Drives the highlight half of the highlight-shadow filter from a bar of 0 to 100 that starts at
 * 100; for example, progress 40 sets highlights to 0.4.
 */
package com.zallenia.edit;

import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Edit screen for highlights. Progress divided by 100, from 0 to 1: 1 leaves the
 * highlights, lower darkens them.
 */
public class HighlightActivity extends ToolActivity {
	GPUImageHighlightShadowFilter Highlight = new GPUImageHighlightShadowFilter();

	public HighlightActivity() {
		super("Image Highlight", 100, 100);
	}

	@Override
	GPUImageFilter filter() {
		return Highlight;
	}

	@Override
	void adjust(int progress) {
		Highlight.setHighlights(progress / 100.0f);
	}

}
