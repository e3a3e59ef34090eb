/* Stand-in for GPUImage's grayscale filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
	@Override
	protected void apply(float[] rgb, float x, float y) {
		rgb[0] = rgb[1] = rgb[2] = luminance(rgb);
	}
}
