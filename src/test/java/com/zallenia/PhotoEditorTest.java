/*
 * Runs the photo-art path from the home screen: the art grid, picking a picture made of the
 * colours LEFT and RIGHT, the editor and its tools, then checks the files saved and the colour
 * channels of chosen pixels. A tool reports its output as an "ImageUri" extra, which result()
 * decodes. saved() lists the output folder, so the checks read real decoded pixels.
 */
package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.SeekBar;

import com.zallenia.edit.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
	/**
	 * Red near 200 at (0, 0) or (17, 15) means that spot still shows LEFT unchanged, since RIGHT's
	 * red is only 40.
	 */
	static final int LEFT = Color.rgb(200, 100, 50), RIGHT = Color.rgb(40, 80, 160);

	/** From the start: Photo art with the picture picked, at the editor. */
	private static Activity[] artAndEditor(Activity home) throws Exception {
		Activity art = App.click(home, R.id.card_view1);
		App.pick(art, App.picture(LEFT, RIGHT));
		// Callers get [0] the art screen and [1] the editor it started after the pick.
		return new Activity[] { art, App.start(shadowOf(art).getNextStartedActivity()) };
	}

	/** Opens the tool from the editor, sets it, presses Done and returns the tool. */
	private static Activity tool(Activity edit, int button, int progress) {
		Activity tool = App.click(edit, button);
		// For effects, progress is the list position clicked, not a bar value.
		if (button == R.id.btn_effects) {
			((ListView) tool.findViewById(R.id.list_filter)).performItemClick(null, progress, progress);
		} else {
			App.find(tool.getWindow().getDecorView(), SeekBar.class, 0).setProgress(progress);
		}
		shadowOf(tool).clickMenuItem(R.id.action_done);
		App.idle();
		return tool;
	}

	private static Bitmap result(Activity tool) throws Exception {
		// getResultIntent is null when the tool set no result, and then this line throws.
		return App.decode(Uri.parse(shadowOf(tool).getResultIntent().getStringExtra("ImageUri")));
	}

	private static File[] saved() {
		// listFiles gives null when the folder is missing, so the callers' length checks then
		// throw.
		return new File(Environment.getExternalStorageDirectory(), "Zallenia").listFiles();
	}

	@Test
	public void photoArtKeepsTheEditedPicture() throws Exception {
		Activity[] art = artAndEditor(App.launch());
		assertTrue(art[1] instanceof EditActivity);
		App.back(art[1], tool(art[1], R.id.btn_brightness, 150));
		shadowOf(art[1]).clickMenuItem(R.id.action_done);
		App.idle();
		App.back(art[0], art[1]);
		assertTrue(art[0].isFinishing());
		// One Done must save exactly one file.
		assertEquals(1, saved().length);
		assertTrue(Color.green(App.decode(Uri.fromFile(saved()[0])).getPixel(5, 15)) > 200);
	}

	@Test
	public void cancelsLeaveThePicture() throws Exception {
		Activity home = App.launch();
		Activity art = App.click(home, R.id.card_view1);
		// Cancelling the picker must finish the art screen without starting the editor.
		shadowOf(art).receiveResult(shadowOf(art).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertTrue(art.isFinishing());

		Activity[] edited = artAndEditor(home);
		Activity blur = App.click(edited[1], R.id.btn_blur);
		App.find(blur.getWindow().getDecorView(), SeekBar.class, 0).setProgress(50);
		shadowOf(blur).clickMenuItem(android.R.id.home);
		assertTrue(blur.isFinishing());
		App.back(edited[1], blur);
		shadowOf(edited[1]).clickMenuItem(R.id.action_done);
		App.idle();
		App.back(edited[0], edited[1]);
		// Red is still LEFT's 200, within 10, so the cancelled blur reached neither the editor nor
		// the saved file.
		assertEquals(200, Color.red(App.decode(Uri.fromFile(saved()[0])).getPixel(17, 15)), 10);

		Activity[] backed = artAndEditor(home);
		backed[1].onBackPressed();
		App.back(backed[0], backed[1]);
		assertTrue(backed[0].isFinishing());
		// Backing out of the editor saves nothing, so the folder still holds only the file from
		// the run above.
		assertEquals(1, saved().length);
	}

	@Test
	public void eachToolChangesThePictureTheWayItsBarSays() throws Exception {
		Activity edit = artAndEditor(App.launch())[1];
		assertTrue(Color.red(result(tool(edit, R.id.btn_effects, 3)).getPixel(5, 15)) < 80);
		assertTrue(Color.green(result(tool(edit, R.id.btn_brightness, 150)).getPixel(5, 15)) > 200);
		// In the stub contrast filter, LEFT's green of 100 falls below 85 only when the factor is
		// above about 1.55, because (0.392 − 0.5) × c + 0.5 < 0.333.
		assertTrue(Color.green(result(tool(edit, R.id.btn_contrast, 200)).getPixel(5, 15)) < 85);
		assertTrue(Color.red(result(tool(edit, R.id.btn_sharpness, 200)).getPixel(19, 15)) > 230);
		assertTrue(Color.blue(result(tool(edit, R.id.btn_warmth, 200)).getPixel(5, 15)) < 20);
		int grey = result(tool(edit, R.id.btn_saturation, 0)).getPixel(5, 15);
		assertEquals(Color.red(grey), Color.blue(grey), 10);
		assertEquals(200, Color.red(result(tool(edit, R.id.btn_vignette, 0)).getPixel(0, 0)), 6);
		assertTrue(Color.red(result(tool(edit, R.id.btn_vignette, 100)).getPixel(0, 0)) < 20);
		assertTrue(Color.red(result(tool(edit, R.id.btn_highlight, 0)).getPixel(5, 15)) < 185);
		assertTrue(Color.green(result(tool(edit, R.id.btn_shadow, 100)).getPixel(5, 15)) > 120);
		int turned = result(tool(edit, R.id.btn_hue, 180)).getPixel(5, 15);
		// The stub hue filter turns LEFT (200, 100, 50) by 180 degrees to about (48, 148, 199), so
		// blue overtakes red.
		assertTrue(Color.blue(turned) > Color.red(turned));
		assertTrue(Color.green(result(tool(edit, R.id.btn_exposure, 110)).getPixel(5, 15)) > 180);
		// With the stub gamma filter, 0.392 raised to g drops under 60/255 only when g is above
		// about 1.55.
		assertTrue(Color.green(result(tool(edit, R.id.btn_gamma, 200)).getPixel(5, 15)) < 60);
		assertTrue(Color.red(result(tool(edit, R.id.btn_blur, 50)).getPixel(19, 15)) < 170);
	}
}
