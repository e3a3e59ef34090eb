/*
 * Drives the collage flow end to end. The tab grids must open the matching frame editor with the
 * tapped layout stored. A frame editor must then combine picked, edited and texted content into a
 * saved JPEG, whose pixels are checked. thumbColour reads pixel (1, 1) of a drawable, so the frame
 * can be recognised in the output.
 */
package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
	private static int thumbColour(Activity frame, int thumb) {
		return BitmapFactory.decodeResource(frame.getResources(), thumb).getPixel(1, 1);
	}

	@Test
	public void tabsOpenTheFrameEditorOfTheTappedLayout() {
		Activity collage = App.click(App.launch(), R.id.card_view2);
		assertEquals("Three", ((ViewPager) collage.findViewById(R.id.pager)).getAdapter().getPageTitle(2));
		assertEquals(OneCollageFrame.class, App.collageFrame(0, 27).getClass());
		assertEquals(ThreeCollageFrame.class, App.collageFrame(2, 11).getClass());
		Activity two = App.collageFrame(1, 3);
		assertEquals(TwoCollageFrame.class, two.getClass());
		// The tapped position 3 is what the frame editor reads back from "Layout" to pick its
		// frame.
		assertEquals(3, two.getSharedPreferences("mPreference", 0).getInt("Layout", -1));
		ImageView frame = (ImageView) two.findViewById(R.id.frame);
		assertEquals(thumbColour(two, R.drawable.thumb_two_f4), ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(1, 1));
	}

	@Test
	public void frameEditorMakesACollageOfPhotosAndText() throws Exception {
		Activity frame = App.collageFrame(1, 3);
		frame.findViewById(R.id.slot1).performClick();
		App.pick(frame, App.picture(Color.RED, Color.RED));
		frame.findViewById(R.id.slot2).performClick();
		App.pick(frame, App.picture(Color.BLUE, Color.BLUE));

		// Slot 1 is filled now, so the tap opens the editor with PNG bytes instead of the picker.
		Activity edit = App.click(frame, R.id.slot1);
		assertTrue(edit.getIntent().hasExtra("image"));
		Activity invert = App.click(edit, R.id.btn_effects);
		((ListView) invert.findViewById(R.id.list_filter)).performItemClick(null, 3, 3);
		shadowOf(invert).clickMenuItem(R.id.action_done);
		App.idle();
		// back hands each finished screen's result to its parent, first from the effect screen to
		// the editor, then from the editor to the frame.
		App.back(edit, invert);
		shadowOf(edit).clickMenuItem(R.id.action_done);
		App.idle();
		App.back(frame, edit);

		shadowOf(frame).clickMenuItem(R.id.action_text);
		Intent text = shadowOf(frame).getNextStartedActivity();
		// First use sends the default black and no font, since FontName is still null.
		assertEquals(Color.BLACK, text.getIntExtra("Color", 0));
		assertFalse(text.hasExtra("Font"));
		shadowOf(frame).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("Text", "Hi")
				.putExtra("Color", Color.MAGENTA).putExtra("Font", "CANDY___.otf"));
		App.idle();
		frame.findViewById(R.id.txt_collage).performClick();
		// After the result, a tap on the text resends the chosen font.
		assertEquals("CANDY___.otf", shadowOf(frame).getNextStartedActivity().getStringExtra("Font"));

		shadowOf(frame).clickMenuItem(R.id.action_save);
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Zallenia").listFiles();
		// Expects the collage to be the folder's only file.
		assertEquals("Saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
		Bitmap collage = App.decode(Uri.fromFile(saved[0]));
		int middle = collage.getHeight() / 2, magenta = 0;
		App.assertNear(thumbColour(frame, R.drawable.thumb_two_f4), collage.getPixel(5, 5));
		// Slot 1 held pure red, which the invert effect turned into cyan; slot 2 stays blue. Both
		// x positions depend on the two-photo layout.
		App.assertNear(Color.CYAN, collage.getPixel(60, middle));
		App.assertNear(Color.BLUE, collage.getPixel(260, middle));
		for (int x = 120; x < 200; x++) {
			for (int y = middle - 20; y < middle + 20; y++) {
				int c = collage.getPixel(x, y);
				// Counts strongly magenta pixels in an 80 by 40 box around the centre; more than
				// 20 shows that the text and its colour reached the saved picture.
				magenta += Color.red(c) > 180 && Color.blue(c) > 180 && Color.green(c) < 80 ? 1 : 0;
			}
		}
		assertTrue(magenta > 20);
	}
}
