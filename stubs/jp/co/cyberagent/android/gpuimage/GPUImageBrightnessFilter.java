/* Stand-in for GPUImage's brightness filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
	private float brightness = 0f;

	/** -1 to 1; 0 leaves the picture as it is. */
	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		for (int i = 0; i < 3; i++) {
			rgb[i] += brightness;
		}
	}
}
