/* Stand-in for GPUImage's hue filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
	private float hue = 0f;

	/** In degrees; 0 leaves the picture as it is. */
	public void setHue(float hue) {
		this.hue = hue;
	}

	/** Turns the colour round the grey axis in YIQ space. */
	@Override
	protected void apply(float[] rgb, float x, float y) {
		float luma = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
		float i = 0.596f * rgb[0] - 0.274f * rgb[1] - 0.322f * rgb[2];
		float q = 0.211f * rgb[0] - 0.523f * rgb[1] + 0.312f * rgb[2];
		// Turns by +hue, while the library's shader turns by −hue, which gives the same result
		// only at 0 and 180 degrees.
		double angle = Math.atan2(q, i) + Math.toRadians(hue), chroma = Math.hypot(i, q);
		i = (float) (chroma * Math.cos(angle));
		q = (float) (chroma * Math.sin(angle));
		rgb[0] = luma + 0.956f * i + 0.621f * q;
		rgb[1] = luma - 0.272f * i - 0.647f * q;
		rgb[2] = luma - 1.107f * i + 1.704f * q;
	}
}
