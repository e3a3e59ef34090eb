/*
 * Lists every entry of the Zallenia folder under external storage, with no filter on type. Their
 * paths and names go to GalleryImageAdapter as two arrays, and a toast appears when there is
 * nothing to show.
 */
package com.zallenia;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.Toast;

import java.io.File;

/**
 * Gallery: a grid of the pictures saved in the Zallenia folder.
 */
public class GalleryActivity extends ActionBarActivity {
	Toolbar toolbar;
	GridView grid_gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Gallery");

		File[] files = new File(Environment.getExternalStorageDirectory() + "/Zallenia").listFiles();
		// listFiles gives null when the folder does not exist yet; that case becomes an empty grid
		// plus the toast.
		if (files == null) {
			files = new File[0];
		}
		// The two arrays are parallel: index i of both describes the same file.
		String[] filepath = new String[files.length];
		String[] filename = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			filepath[i] = files[i].getAbsolutePath();
			filename[i] = files[i].getName();
		}
		grid_gallery = (GridView) findViewById(R.id.grid_gallery);
		grid_gallery.setAdapter(new GalleryImageAdapter(this, filepath, filename));
		if (files.length == 0) {
			Toast.makeText(this, "No saved pictures yet", Toast.LENGTH_LONG).show();
		}
	}
}
