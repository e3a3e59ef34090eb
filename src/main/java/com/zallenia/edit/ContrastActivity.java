/*
 * Shows the image from the "ImageUri" extra through a contrast filter, lets a seek bar set the
 * contrast factor, and returns the result. onCreate builds the view, the filter and the bar
 * listener. Every progress change rescales the contrast and redraws. The done item saves the
 * rendering to Pictures/.tempedit/temp.jpg. onPictureSaved then passes that URI back with
 * RESULT_OK and closes the screen.
 */
package com.zallenia.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;

import com.zallenia.R;
import com.startapp.android.publish.StartAppSDK;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ContrastActivity extends ActionBarActivity implements
		GPUImageView.OnPictureSavedListener {
	Uri ImageUri;
	GPUImageContrastFilter Contrast;
	GPUImageView img;
	SeekBar seekbar_contrast;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contrast);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Image Contrast");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ImageUri = Uri.parse(getIntent().getStringExtra("ImageUri"));
		img = (GPUImageView) findViewById(R.id.img);
		img.setImage(ImageUri);
		Contrast = new GPUImageContrastFilter();
		img.setFilter(Contrast);

		seekbar_contrast = (SeekBar) findViewById(R.id.seekBar_contrast);
		// Starting at 100 gives factor 1.0 under the mapping below. Because the listener is
		// attached afterwards, this call triggers no update and the filter keeps its default.
		seekbar_contrast.setProgress(100);
		seekbar_contrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The factor is progress divided by 100: progress 100 gives 1.0, 50 gives 0.5 and
				// 0 gives 0.0. Unlike brightness, there is no offset.
				Contrast.setContrast(progress / 100.0f);
				img.requestRender();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.filter, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_done) {
			// The screen closes only from onPictureSaved, once the saved file can be returned.
			img.saveToPictures(".tempedit", "temp.jpg", this);
			return true;
		}

		// Up ends the screen with no result set, so the caller receives RESULT_CANCELED and
		// ignores it.
		if (id == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPictureSaved(Uri uri) {
		// Called when the save started by the done item finishes; the returned URI replaces the
		// image in EditActivity.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ImageUri", uri.toString());
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

}
