/* Stand-in for GPUImage's saturation filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
	private float saturation = 1f;

	/** 0 (grey) to 2; 1 leaves the picture as it is. */
	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		float grey = luminance(rgb);
		for (int i = 0; i < 3; i++) {
			rgb[i] = grey + (rgb[i] - grey) * saturation;
		}
	}
}
