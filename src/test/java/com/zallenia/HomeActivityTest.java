package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	@Test
	public void startShowsTheHomeScreen() {
		Activity home = App.launch();
		assertTrue(home instanceof HomeActivity);
		assertEquals("PicSoot", ((Toolbar) home.findViewById(R.id.tool_bar)).getTitle());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Zallenia").isDirectory());
	}
}
