/*
 * The constructor swaps in the two-photo layout and thumbnail array before onCreate reads both.
 */
package com.zallenia;

/**
 * Collage editor for two photos: OneCollageFrame with its own layout and the thumbnails of
 * CollageTab2.
 */
public class TwoCollageFrame extends OneCollageFrame {
	public TwoCollageFrame() {
		layout = R.layout.two_collage_frame;
		mThumbIds = new CollageTab2().mThumbIds;
	}
}
