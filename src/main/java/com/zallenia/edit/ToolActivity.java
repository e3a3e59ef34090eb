/*
 * Base of the single-filter edit screens. onCreate builds the toolbar, parses the "ImageUri" extra
 * and attaches the subclass's filter to a GPUImageView. It then wires an optional seek bar to
 * adjust before loading the image. Subclasses supply only filter, adjust, and the bar's range and
 * start through the constructor. Done saves the rendered picture, and onPictureSaved returns its
 * URI to the caller.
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

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Edit screen written like BrightnessActivity, for the tools that subclass it: the picture from
 * the "ImageUri" extra is shown through the subclass's filter, which the bar sets. Done hands the
 * saved picture back under "ImageUri", and Up closes without a result.
 */
public abstract class ToolActivity extends ActionBarActivity implements
		GPUImageView.OnPictureSavedListener {
	Uri ImageUri;
	GPUImageView img;
	SeekBar seekbar;
	Toolbar toolbar;
	/**
	 * Subclasses with another layout, such as FilterActivity, replace this in their constructor;
	 * that layout must still hold the tool_bar and img ids used below.
	 */
	int layout = R.layout.activity_tool;
	private final String title;
	private final int max, start;

	/**
	 * max is the bar's top value and start its first position; both stay fixed for the screen's
	 * life.
	 */
	ToolActivity(String title, int max, int start) {
		this.title = title;
		this.max = max;
		this.start = start;
	}

	/** The filter that the picture is shown through. */
	abstract GPUImageFilter filter();

	/** Sets the filter from the bar's progress, which runs from 0 to max. */
	void adjust(int progress) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ImageUri = Uri.parse(getIntent().getStringExtra("ImageUri"));
		img = (GPUImageView) findViewById(R.id.img);
		// filter() is read once here, so it must return the same object that adjust later changes.
		img.setFilter(filter());

		seekbar = (SeekBar) findViewById(R.id.seekBar);
		// FilterActivity's layout has a list in place of the bar.
		if (seekbar != null) {
			seekbar.setMax(max);
			seekbar.setProgress(start);
			// Called directly because the listener is attached only afterwards, so setProgress
			// alone does not reach adjust.
			adjust(start);
			seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					adjust(progress);
					// adjust changed the filter in place, so the view is asked to draw again.
					img.requestRender();
				}
			});
		}
		// Set last, once the filter holds its starting setting, so the picture is rendered once.
		img.setImage(ImageUri);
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
			// The result comes back through onPictureSaved with the file's URI; the fixed name
			// means each Done overwrites the same file.
			img.saveToPictures(".tempedit", "temp.jpg", this);
			return true;
		}

		// Up finishes with no result set, so the caller sees RESULT_CANCELED and keeps its
		// picture.
		if (id == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPictureSaved(Uri uri) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("ImageUri", uri.toString());
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

}
