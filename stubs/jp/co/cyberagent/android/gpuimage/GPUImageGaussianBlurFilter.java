/*
 * Stand-in for GPUImage's Gaussian blur filter (see GPUImageView): on the CPU, three box blurs in
 * a row, which come close to a Gaussian one.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
	private float blurSize = 1f;

	/** The blur's reach in pixels; 0 leaves the picture as it is. */
	public void setBlurSize(float blurSize) {
		this.blurSize = blurSize;
	}

	@Override
	public Bitmap apply(Bitmap source) {
		// Rounds the size to a whole-pixel radius, so sizes under 0.5 change nothing. The
		// library's shader spaces its samples by the size instead.
		int w = source.getWidth(), h = source.getHeight(), r = Math.round(blurSize);
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int pass = 0; pass < 3; pass++) {
			pixels = blur(blur(pixels, w, h, r, 1, 0), w, h, r, 0, 1);
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/** Averages each pixel with r neighbours on either side along (dx, dy), edges repeated. */
	private static int[] blur(int[] in, int w, int h, int r, int dx, int dy) {
		int[] out = new int[in.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int[] sum = new int[4];
				for (int k = -r; k <= r; k++) {
					int p = in[Math.min(h - 1, Math.max(0, y + k * dy)) * w
							+ Math.min(w - 1, Math.max(0, x + k * dx))];
					sum[0] += Color.alpha(p);
					sum[1] += Color.red(p);
					sum[2] += Color.green(p);
					sum[3] += Color.blue(p);
				}
				int n = 2 * r + 1;
				out[y * w + x] = Color.argb(sum[0] / n, sum[1] / n, sum[2] / n, sum[3] / n);
			}
		}
		return out;
	}
}
