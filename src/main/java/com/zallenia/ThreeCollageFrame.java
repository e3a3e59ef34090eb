/*
 * The constructor swaps in the three-photo layout and thumbnail array before onCreate reads both.
 */
package com.zallenia;

/**
 * Collage editor for three photos: OneCollageFrame with its own layout and the thumbnails of
 * CollageTab3.
 */
public class ThreeCollageFrame extends OneCollageFrame {
	public ThreeCollageFrame() {
		layout = R.layout.three_collage_frame;
		mThumbIds = new CollageTab3().mThumbIds;
	}
}
