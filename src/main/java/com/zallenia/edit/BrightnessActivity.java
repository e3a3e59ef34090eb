/*
 * Shows the image from the "ImageUri" extra through a brightness filter that a seek bar adjusts,
 * then returns the adjusted picture. onCreate connects the view, the filter and the seek bar. Each
 * bar change maps the progress to a brightness offset and redraws the view. The done item saves
 * the rendering to Pictures/.tempedit/temp.jpg. When the save completes, onPictureSaved sends that
 * file's URI back with RESULT_OK.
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

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class BrightnessActivity extends ActionBarActivity implements
		GPUImageView.OnPictureSavedListener {
	Uri ImageUri;
	GPUImageBrightnessFilter Brightness;
	GPUImageView img;
	SeekBar seekbar_brightness;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brightness);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Image Brightness");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ImageUri = Uri.parse(getIntent().getStringExtra("ImageUri"));
		img = (GPUImageView) findViewById(R.id.img);
		img.setImage(ImageUri);
		Brightness = new GPUImageBrightnessFilter();
		img.setFilter(Brightness);

		seekbar_brightness = (SeekBar) findViewById(R.id.seekBar_brightness);
		// The bar starts at 100, which the mapping below turns into 0.0. It is set before the
		// listener exists, so no callback runs and the filter keeps its default until the bar
		// moves.
		seekbar_brightness.setProgress(100);
		seekbar_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Centres the range on 100, so progress 150 gives 0.5 and 40 gives -0.6. Each
				// progress unit shifts brightness by 0.01.
				Brightness.setBrightness((progress - 100) / 100.0f);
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
			// Saving runs ahead of the result. onPictureSaved ends the screen only after the file
			// exists.
			img.saveToPictures(".tempedit", "temp.jpg", this);
			return true;
		}

		// Up finishes without setResult, so the caller gets RESULT_CANCELED and keeps its current
		// image.
		if (id == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPictureSaved(Uri uri) {
		// Reached when the done item's save finishes; the URI goes back to EditActivity, which
		// shows it for request code 0.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ImageUri", uri.toString());
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

}
