/*
 * Prints the launched activity's class and every non-empty text in its visible view tree. It is
 * meant to be run by hand.
 */
package com.zallenia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the app from its launcher and shows what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Activity home = App.launch();
		System.out.println("Started " + home.getClass().getName() + ", showing:");
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible view hides its whole subtree, so returning here skips its children too.
		// Texts print depth-first, in child order.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
