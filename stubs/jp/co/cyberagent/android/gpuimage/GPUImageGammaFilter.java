/* Stand-in for GPUImage's gamma filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
	private float gamma = 1f;

	/** 0 to 3; 1 leaves the picture as it is. */
	public void setGamma(float gamma) {
		this.gamma = gamma;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		for (int i = 0; i < 3; i++) {
			rgb[i] = (float) Math.pow(rgb[i], gamma);
		}
	}
}
