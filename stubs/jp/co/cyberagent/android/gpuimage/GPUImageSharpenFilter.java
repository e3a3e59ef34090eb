/*
 * Stand-in for GPUImage's sharpen filter (see GPUImageView): on the CPU, each pixel is pushed away
 * from the mean of its four neighbours.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageSharpenFilter extends GPUImageFilter {
	private float sharpness = 0f;

	/** -4 (softer) to 4 (sharper); 0 leaves the picture as it is. */
	public void setSharpness(float sharpness) {
		this.sharpness = sharpness;
	}

	@Override
	public Bitmap apply(Bitmap source) {
		int w = source.getWidth(), h = source.getHeight();
		int[] in = new int[w * h], out = new int[w * h];
		source.getPixels(in, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int c = in[y * w + x];
				int[] around = { in[y * w + Math.max(0, x - 1)], in[y * w + Math.min(w - 1, x + 1)],
						in[Math.max(0, y - 1) * w + x], in[Math.min(h - 1, y + 1) * w + x] };
				float[] rgb = new float[3];
				for (int i = 0; i < 3; i++) {
					int shift = 16 - 8 * i;
					float sum = 0;
					for (int p : around) {
						sum += (p >> shift) & 255;
					}
					rgb[i] = (((c >> shift) & 255) * (1 + 4 * sharpness) - sharpness * sum) / 255f;
				}
				out[y * w + x] = Color.argb(Color.alpha(c), channel(rgb[0]), channel(rgb[1]), channel(rgb[2]));
			}
		}
		return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
	}
}
