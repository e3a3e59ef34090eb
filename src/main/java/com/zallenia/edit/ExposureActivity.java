/*
 * Shows the image from the "ImageUri" extra through an exposure filter driven by a seek bar, and
 * returns the adjusted picture. onCreate connects the view, the filter and the bar. Each progress
 * change sets a new exposure value and redraws. The done item saves the rendering to
 * Pictures/.tempedit/temp.jpg. onPictureSaved, called when the save finishes, returns the file's
 * URI with RESULT_OK and closes the screen.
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

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ExposureActivity extends ActionBarActivity implements
		GPUImageView.OnPictureSavedListener {
	Uri ImageUri;
	GPUImageExposureFilter Exposure;
	GPUImageView img;
	SeekBar seekbar_exposure;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exposure);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Image Exposure");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ImageUri = Uri.parse(getIntent().getStringExtra("ImageUri"));
		img = (GPUImageView) findViewById(R.id.img);
		img.setImage(ImageUri);
		Exposure = new GPUImageExposureFilter();
		img.setFilter(Exposure);

		seekbar_exposure = (SeekBar) findViewById(R.id.seekBar_exposure);
		// Progress 100 maps to 0.0 below. It is set before the listener is attached, so no
		// callback fires and the filter keeps its default until the bar moves.
		seekbar_exposure.setProgress(100);
		seekbar_exposure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Centres the range on 100 with a step of 0.1 per unit: progress 130 gives 3.0 and
				// 85 gives -1.5. That step is ten times coarser than the brightness screen's.
				Exposure.setExposure((progress - 100) / 10.0f);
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
		if (item.getItemId() == R.id.action_done) {
			// The screen waits for onPictureSaved before closing, so the result always names a
			// written file.
			img.saveToPictures(".tempedit", "temp.jpg", this);
			return true;
		}
		// Up closes without a result, as in the other tool screens.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPictureSaved(Uri uri) {
		// Runs when the done item's save completes; EditActivity shows the returned URI because
		// the request code is 0.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ImageUri", uri.toString());
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

}
