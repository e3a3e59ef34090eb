/*
 * Shows the image named by the "ImageUri" extra through a Gaussian blur filter, lets a seek bar
 * set the blur strength, and returns the blurred picture to the caller. onCreate sets up the view,
 * the filter and the seek bar, and each move of the seek bar updates the filter and redraws. The
 * done item saves the rendered picture to Pictures/.tempedit/temp.jpg. onPictureSaved runs when
 * that save finishes and returns the file's URI with RESULT_OK.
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

import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class BlurActivity extends ActionBarActivity implements
		GPUImageView.OnPictureSavedListener {
	Uri ImageUri;
	GPUImageGaussianBlurFilter Blur;
	GPUImageView img;
	SeekBar seekbar_blur;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blur);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Image Blur");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The caller must supply this string extra; EditActivity passes the URI of the temp file
		// it has just saved.
		ImageUri = Uri.parse(getIntent().getStringExtra("ImageUri"));
		img = (GPUImageView) findViewById(R.id.img);
		img.setImage(ImageUri);
		Blur = new GPUImageGaussianBlurFilter();
		img.setFilter(Blur);

		seekbar_blur = (SeekBar) findViewById(R.id.seekBar_blur);
		// Set before the listener is attached, so no callback runs and the filter keeps its own
		// starting size until the bar moves.
		seekbar_blur.setProgress(0);
		seekbar_blur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Blur size is progress divided by ten: progress 25 gives 2.5 and progress 0 gives
				// 0.0. This runs on every progress change, whether or not the user made it.
				Blur.setBlurSize(progress / 10.0f);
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
			// The activity stays open until onPictureSaved reports the written file, so the result
			// always carries the saved picture.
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
		// GPUImageView calls this once the done item's save completes; EditActivity loads the
		// returned URI for request code 0.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ImageUri", uri.toString());
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

}
