/*
 * Runs two steps through startActivityForResult and tells them apart in onActivityResult by
 * request code. The system content picker returns a photo URI, which EditActivity receives as a
 * string extra. The editor's result URI is then copied byte for byte into a new file in the
 * Zallenia folder, and the screen closes.
 */
package com.zallenia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;

import com.zallenia.edit.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo art: the user picks a photo and edits it in EditActivity, and the edited picture is kept
 * in the Zallenia folder. A cancel at either step just closes.
 */
public class ArtGridActivity extends ActionBarActivity {
	private static final int PICK = 1, EDIT = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only runs on first creation, so a recreated screen does not open a second picker.
		if (savedInstanceState == null) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, PICK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-OK result from either the picker or the editor ends the screen without saving
		// anything.
		if (resultCode != RESULT_OK) {
			finish();
		} else if (requestCode == PICK) {
			Intent i = new Intent(this, EditActivity.class);
			i.putExtra("ImageUri", data.getData().toString());
			startActivityForResult(i, EDIT);
		} else {
			// The editor's file is overwritten by its next use, so the picture is copied out.
			File file = new File(Environment.getExternalStorageDirectory() + "/Zallenia",
					"Art_" + System.currentTimeMillis() + ".jpg");
			try {
				InputStream in = getContentResolver().openInputStream(
						Uri.parse(data.getStringExtra("ImageUri")));
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				// Copies the bytes unchanged, so the saved file holds whatever format the editor
				// wrote.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
			} catch (IOException e) {
				throw new IllegalStateException("Cannot save " + file, e);
			}
			finish();
		}
	}
}
