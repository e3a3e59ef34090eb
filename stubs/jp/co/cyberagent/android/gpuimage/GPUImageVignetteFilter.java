/* Stand-in for GPUImage's vignette filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageVignetteFilter extends GPUImageFilter {
	/**
	 * The end stays 0.75 here, while the library's setVignetteEnd changes it.
	 */
	private float start = 0.3f, end = 0.75f;

	/**
	 * The distance from the centre, in picture widths and heights, where the darkening begins; it
	 * is full at 0.75 and beyond. A start of 0.75 or more leaves the picture as it is.
	 */
	public void setVignetteStart(float start) {
		this.start = start;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		float d = (float) Math.hypot(x - 0.5f, y - 0.5f);
		float dark = d <= start ? 0f : d >= end ? 1f : (d - start) / (end - start);
		dark = dark * dark * (3 - 2 * dark);
		for (int i = 0; i < 3; i++) {
			rgb[i] *= 1 - dark;
		}
	}
}
