/*
 * Drives the app under Robolectric the way a user would. start returns a fully set-up activity
 * from an intent, and click and collageFrame follow the intent that a tap queued. back and pick
 * feed results to the caller. Each step ends with idle, so posted main-thread work has run before
 * a test looks.
 */
package com.zallenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as a launcher does and follows it from screen to screen. */
final class App {
	/** The manifest's launcher activity, started from the launcher's intent. */
	static Activity launch() {
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zallenia"));
	}

	/** Starts, shows and lays out the activity that the intent names. */
	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) {
		try {
			// The intent names the class only as a string, so the class is loaded by name to build
			// the activity.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the view and starts the activity that the click asked for. */
	static Activity click(Activity from, int id) {
		from.findViewById(id).performClick();
		idle();
		// Takes the next queued started intent, so the click must have started an activity; that
		// same intent becomes the new activity's own.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Hands the result that child finished with back to the activity that started it. */
	static void back(Activity parent, Activity child) {
		// Robolectric matches the result to its request by intent, which works because start built
		// the child from the very intent the parent sent.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
	}

	/** Answers the photo picker that the activity opened last with the picture. */
	static void pick(Activity from, Uri picture) {
		// Consumes the queued picker intent and answers it with the picture as data, as a content
		// picker would.
		shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
		idle();
	}

	/** From the start: Collage, the tab, and the thumbnail at the position. */
	static Activity collageFrame(int tab, int position) {
		Activity collage = click(launch(), R.id.card_view2);
		((ViewPager) collage.findViewById(R.id.pager)).setCurrentItem(tab);
		// Lets the pager attach the chosen tab's fragment so that its grid exists.
		idle();
		int[] grids = { R.id.one_collage_grid_view, R.id.two_collage_grid_view, R.id.three_collage_grid_view };
		((GridView) collage.findViewById(grids[tab])).performItemClick(null, position, position);
		return start(shadowOf(collage).getNextStartedActivity());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The index-th view of the type in the tree, in drawing order. */
	static <T extends View> T find(View root, Class<T> type, int index) {
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		collect(root, type, found);
		return type.cast(found.get(index));
	}

	private static void collect(View view, Class<?> type, java.util.List<View> found) {
		// Pre-order walk: a view is counted before its children, and children in index order, so
		// index 0 is the root if it matches.
		if (type.isInstance(view)) {
			found.add(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), type, found);
		}
	}

	/** A picture, its left half in one colour and its right half in another, saved as a PNG. */
	static Uri picture(File folder, String name, int left, int right) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// Fills the bitmap with the right colour, then paints columns 0 to 19 of all 30 rows with
		// the left one; picture(RED, BLUE) gives a red left half and a blue right half.
		bitmap.eraseColor(right);
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 30; y++) {
				bitmap.setPixel(x, y, left);
			}
		}
		File file = new File(folder, name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(file);
	}

	static Uri picture(int left, int right) throws Exception {
		// Always writes the same file at the external storage root, so each call replaces the
		// previous photo.
		return picture(Environment.getExternalStorageDirectory(), "photo.png", left, right);
	}

	/** Fails unless each channel of the colours is within 12 of the other's. */
	static void assertNear(int expected, int actual) {
		// Shifts 0, 8 and 16 compare blue, green and red; alpha is not checked, and JPEG rounding
		// within 12 still passes.
		for (int shift = 0; shift < 24; shift += 8) {
			org.junit.Assert.assertEquals(expected >> shift & 255, actual >> shift & 255, 12);
		}
	}

	static Bitmap decode(Uri uri) throws Exception {
		return BitmapFactory.decodeStream(new java.io.FileInputStream(uri.getPath()));
	}
}
