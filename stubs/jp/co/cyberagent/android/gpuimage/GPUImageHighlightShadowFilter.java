/* Stand-in for GPUImage's highlight and shadow filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
	private float shadows = 0f, highlights = 1f;

	/** 0 to 1: how much the shadows are lightened; 0 leaves them. */
	public void setShadows(float shadows) {
		this.shadows = shadows;
	}

	/** 0 to 1: 1 leaves the highlights, lower darkens them. */
	public void setHighlights(float highlights) {
		this.highlights = highlights;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		float l = luminance(rgb);
		// Adds an equal amount to each channel; the library's shader scales the channels along
		// another curve.
		float change = shadows * 0.5f * (1 - l) * (1 - l) - (1 - highlights) * 0.5f * l * l;
		for (int i = 0; i < 3; i++) {
			rgb[i] += change;
		}
	}
}
