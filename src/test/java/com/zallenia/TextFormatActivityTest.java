/*
 * Checks the text-format screen that the collage editor's Text menu opens: the text, colour and
 * font it takes as extras, the edit dialog, the colour picker and the font list. Save must hand
 * colour and font back, so the collage shows them and passes them on when Text is opened again.
 */
package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextFormatActivityTest {
	/** The collage editor's "Text", as it opens it. */
	private static Intent fromCollage(Activity frame) {
		shadowOf(frame).clickMenuItem(R.id.action_text);
		// This takes the intent off the queue, so every call needs its own menu click.
		return shadowOf(frame).getNextStartedActivity();
	}

	private static void type(TextView txt, String text, int button) {
		txt.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.add_txt)).setText(text);
		// The negative button must keep the old text; the positive one applies the new text.
		dialog.getButton(button).performClick();
		App.idle();
	}

	@Test
	public void opensWithItsExtrasAndTheDialogChangesTheText() {
		Activity format = App.start(fromCollage(App.collageFrame(0, 0)).putExtra("Text", "Hi")
				.putExtra("Color", Color.RED).putExtra("Font", "JennaSue.ttf"));
		TextView txt = (TextView) format.findViewById(R.id.txt_format);
		assertEquals(Color.RED, txt.getCurrentTextColor());
		assertNotEquals(Typeface.DEFAULT, txt.getTypeface());
		type(txt, "Hello", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Hi", txt.getText().toString());
		type(txt, "Hello", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Hello", txt.getText().toString());
	}

	@Test
	public void colourAndFontAreSavedBackToTheCollage() {
		Activity frame = App.collageFrame(0, 0);
		Activity format = App.start(fromCollage(frame));
		format.findViewById(R.id.lout_txt_color).performClick();
		App.idle();
		Dialog picker = ((DialogFragment) format.getFragmentManager().findFragmentByTag("d")).getDialog();
		// In the stub picker, bar 1 is red only when the alpha bar is shown; without it, bar 1 is
		// green. Setting red from opaque black 0xFF000000 gives 0xFFFF0000, which is Color.RED, so
		// the starting colour must have no green or blue.
		App.find(picker.getWindow().getDecorView(), SeekBar.class, 1).setProgress(255);
		((AlertDialog) picker).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.idle();
		assertEquals(Color.RED, ((TextView) format.findViewById(R.id.txt_format)).getCurrentTextColor());

		format.findViewById(R.id.lout_txt_font).performClick();
		Dialog fonts = ShadowDialog.getLatestDialog();
		ListView list = (ListView) fonts.findViewById(R.id.list_style);
		for (int i = 0; i < 24; i++) {
			// All 24 rows must show the same sample word.
			assertEquals("Zallenia", ((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
		list.performItemClick(null, 12, 12);
		assertFalse(fonts.isShowing());

		shadowOf(format).clickMenuItem(R.id.action_save);
		assertEquals("JennaSue.ttf", shadowOf(format).getResultIntent().getStringExtra("Font"));
		App.back(frame, format);
		assertEquals(Color.RED, ((TextView) frame.findViewById(R.id.txt_collage)).getCurrentTextColor());
		// Opening Text again must pass the saved font, which shows the frame kept it.
		assertEquals("JennaSue.ttf", fromCollage(frame).getStringExtra("Font"));
	}
}
