/* Stand-in for GPUImage's exposure filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
	private float exposure = 0f;

	/** -10 to 10 stops; 0 leaves the picture as it is. */
	public void setExposure(float exposure) {
		this.exposure = exposure;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		for (int i = 0; i < 3; i++) {
			rgb[i] *= (float) Math.pow(2, exposure);
		}
	}
}
