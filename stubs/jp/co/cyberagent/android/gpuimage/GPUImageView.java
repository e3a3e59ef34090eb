/*
 * Stand-in for GPUImage 1.x's view. GPUImage renders with OpenGL ES, which does not run here, and
 * its 1.x artifact is not served: this view shows the picture through its filter, computed on the
 * CPU by the stand-in filters beside it. Not the library itself.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageView extends FrameLayout {
	public interface OnPictureSavedListener {
		void onPictureSaved(Uri uri);
	}

	private final ImageView view;
	private Bitmap image, rendered;
	private GPUImageFilter filter = new GPUImageFilter();

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		view = new ImageView(context);
		addView(view);
	}

	public void setImage(Uri uri) {
		try {
			InputStream in = getContext().getContentResolver().openInputStream(uri);
			setImage(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read " + uri, e);
		}
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
		requestRender();
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
		requestRender();
	}

	/** Shows the picture through the filter as its settings are now. */
	public void requestRender() {
		if (image != null) {
			// Filters here on the CPU, synchronously, where the library only queues a GL redraw.
			rendered = filter.apply(image);
			view.setImageBitmap(rendered);
		}
	}

	/**
	 * Writes the picture as shown to a JPEG in Pictures/folder/fileName, then tells the listener
	 * its Uri, posted to the main thread.
	 */
	public void saveToPictures(String folder, String fileName, final OnPictureSavedListener listener) {
		// Writes on the calling thread and gives a file Uri without a media scan, where the
		// library saves in a background task.
		File file = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), folder + "/" + fileName);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			rendered.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + file, e);
		}
		final Uri uri = Uri.fromFile(file);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onPictureSaved(uri);
			}
		});
	}
}
