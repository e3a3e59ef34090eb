/* Stand-in for GPUImage's colour invert filter (see GPUImageView): the colour math on the CPU. */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageFilter {
	@Override
	protected void apply(float[] rgb, float x, float y) {
		for (int i = 0; i < 3; i++) {
			rgb[i] = 1f - rgb[i];
		}
	}
}
