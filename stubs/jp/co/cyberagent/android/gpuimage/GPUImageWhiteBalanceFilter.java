/* Stand-in for GPUImage's white balance filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
	private float temperature = 5000f;

	/** In kelvin; 5000 leaves the picture as it is, lower is cooler (bluer), higher warmer. */
	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}

	@Override
	protected void apply(float[] rgb, float x, float y) {
		// A plain linear shift, unlike the library's warm-tone blend.
		float warm = (temperature - 5000f) / 10000f;
		rgb[0] += warm;
		rgb[2] -= warm;
	}
}
