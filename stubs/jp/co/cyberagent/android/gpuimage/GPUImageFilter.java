/*
 * Stand-in for GPUImage's filter base (see GPUImageView). The library runs each filter as an
 * OpenGL ES shader; here a filter changes the picture on the CPU, pixel by pixel. This base
 * filter leaves the picture as it is.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageFilter {
	/** Returns a filtered copy of the picture. */
	public Bitmap apply(Bitmap source) {
		int w = source.getWidth(), h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		float[] rgb = new float[3];
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			rgb[0] = Color.red(p) / 255f;
			rgb[1] = Color.green(p) / 255f;
			rgb[2] = Color.blue(p) / 255f;
			apply(rgb, (i % w + 0.5f) / w, (i / w + 0.5f) / h);
			pixels[i] = Color.argb(Color.alpha(p), channel(rgb[0]), channel(rgb[1]), channel(rgb[2]));
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/** Changes one pixel: red, green and blue from 0 to 1, at x and y from 0 to 1 across the picture. */
	protected void apply(float[] rgb, float x, float y) {
	}

	static int channel(float value) {
		return Math.round(Math.max(0f, Math.min(1f, value)) * 255);
	}

	static float luminance(float[] rgb) {
		return 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
	}
}
