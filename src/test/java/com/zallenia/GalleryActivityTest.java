/*
 * Writes pictures into the Zallenia folder and opens the gallery from the home screen's card. Each
 * grid cell must name, locate and show its own file. An empty or missing folder must give an empty
 * grid and a toast.
 */
package com.zallenia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	@Test
	public void showsThePicturesSavedInZallenia() throws Exception {
		Activity home = App.launch();
		File folder = new File(Environment.getExternalStorageDirectory(), "Zallenia");
		App.picture(folder, "red.png", Color.RED, Color.RED);
		App.picture(folder, "green.png", Color.GREEN, Color.GREEN);
		GridView grid = (GridView) App.click(home, R.id.card_view3).findViewById(R.id.grid_gallery);
		assertEquals(2, grid.getChildCount());
		for (int i = 0; i < 2; i++) {
			View item = grid.getChildAt(i);
			String name = ((TextView) item.findViewById(R.id.txt_name)).getText().toString();
			assertEquals(new File(folder, name).getPath(), ((TextView) item.findViewById(R.id.txt_path)).getText().toString());
			ImageView img = (ImageView) item.findViewById(R.id.img_theme);
			// The image loader decodes on its own threads and shows the picture on the main one.
			for (int wait = 0; wait < 100 && ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0) == 0; wait++) {
				// Polls up to 100 times at 50 ms, about five seconds, until the first pixel is no
				// longer transparent zero.
				Thread.sleep(50);
				App.idle();
			}
			// The expected colour comes from the cell's own name, because the grid follows
			// listFiles, which has no fixed order.
			App.assertNear(name.equals("red.png") ? Color.RED : Color.GREEN, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0));
		}
	}

	@Test
	public void anEmptyFolderSaysSo() {
		GridView grid = (GridView) App.click(App.launch(), R.id.card_view3).findViewById(R.id.grid_gallery);
		// Nothing was written, so the folder may not exist, and the null listing becomes zero
		// items.
		assertEquals(0, grid.getAdapter().getCount());
		assertEquals("No saved pictures yet", ShadowToast.getTextOfLatestToast());
	}
}
