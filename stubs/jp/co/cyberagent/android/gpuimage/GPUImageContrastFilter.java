/* Stand-in for GPUImage's contrast filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
	private float contrast = 1f;

	/** 0 to 4; 1 leaves the picture as it is. */
	public void setContrast(float contrast) {
		this.contrast = contrast;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		for (int i = 0; i < 3; i++) {
			rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
		}
	}
}
