/*
 * Acts as the hub of the editing flow. It shows the image to edit, sends it to a chosen adjustment
 * screen, takes that screen's output back, and finally returns the edited image to its own caller.
 * Each tool button and the done item first save the current picture to Pictures/.tempedit/temp.jpg
 * and record a step name in the Activity field; onPictureSaved then reads that name to choose what
 * happens next. Tool screens are started with request code 0. When a tool ends with RESULT_OK,
 * onActivityResult loads its returned URI, so edits stack one after another.
 */
package com.zallenia.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.zallenia.R;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class EditActivity extends ActionBarActivity implements
		GPUImageView.OnPictureSavedListener {
	GPUImageView img;
	Toolbar toolbar;
	InputStream is = null;
	/**
	 * Name of the pending step, written by the tool buttons and the done item and read in
	 * onPictureSaved to pick the next screen.
	 */
	String Activity;
	String LayoutStatus = "Btn";
	RelativeLayout btn_effects,btn_brightness,btn_contrast,btn_sharpness,btn_warmth,btn_saturation,btn_vignette,btn_highlight,btn_shadow,btn_hue,btn_exposure,btn_gamma,btn_blur;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Edit Image");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		img = (GPUImageView) findViewById(R.id.img);

		// Creates Pictures/.tempedit, the folder that every save here and in the tool screens
		// writes into. mkdirs also creates any missing parent folders.
		File rootPath = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				".tempedit");
		if (!rootPath.exists()) {
			rootPath.mkdirs();
		}

		btn_effects = (RelativeLayout)findViewById(R.id.btn_effects);
		btn_brightness = (RelativeLayout)findViewById(R.id.btn_brightness);
		btn_contrast = (RelativeLayout)findViewById(R.id.btn_contrast);
		btn_sharpness = (RelativeLayout)findViewById(R.id.btn_sharpness);
		btn_warmth = (RelativeLayout)findViewById(R.id.btn_warmth);
		btn_saturation = (RelativeLayout)findViewById(R.id.btn_saturation);
		btn_vignette = (RelativeLayout)findViewById(R.id.btn_vignette);
		btn_highlight = (RelativeLayout)findViewById(R.id.btn_highlight);
		btn_shadow = (RelativeLayout)findViewById(R.id.btn_shadow);
		btn_hue = (RelativeLayout)findViewById(R.id.btn_hue);
		btn_exposure = (RelativeLayout)findViewById(R.id.btn_exposure);
		btn_gamma = (RelativeLayout)findViewById(R.id.btn_gamma);
		btn_blur = (RelativeLayout)findViewById(R.id.btn_blur);
		

		// A byte-array "image" extra takes precedence and is decoded into a full bitmap. Without
		// it, the caller must supply an "ImageUri" string extra.
		if (getIntent().hasExtra("image")) {
			byte[] byteArray = getIntent().getByteArrayExtra("image");
			Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0,
					byteArray.length);
			img.setImage(bmp);
		} else {
			Uri ImageUri = Uri.parse(getIntent().getStringExtra("ImageUri"));
			img.setImage(ImageUri);
		}
		
		btn_effects.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The tool name is stored just after the save starts, and onPictureSaved reads it
				// when the save reports back. The tool is therefore launched only after temp.jpg
				// holds the current picture. Every save reuses temp.jpg, so the file on disk is
				// always the latest state.
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Filter";
			}
		});
		
		btn_brightness.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Brightness";
			}
		});
		
		btn_contrast.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Contrast";
			}
		});
		
		btn_sharpness.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Sharpness";
			}
		});
		
		btn_warmth.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Warmth";
			}
		});
		
		btn_saturation.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Saturation";
			}
		});
		
		btn_vignette.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Vignette";
			}
		});
		
		btn_shadow.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Shadow";
			}
		});
		
		btn_highlight.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Highlight";
			}
		});
		
		btn_hue.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Hue";
			}
		});
		
		btn_gamma.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Gamma";
			}
		});
		
		btn_exposure.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				Activity = "Exposure";
			}
		});
		
		btn_blur.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
				// Like the other buttons, this one only records a name; the launch happens in
				// onPictureSaved.
				Activity = "Blur";
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
			// Back finishes without setResult, so the caller receives RESULT_CANCELED rather than
			// an edited image.
			finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Applies only results from tool screens (request code 0) that ended with RESULT_OK. A
		// tool closed by Up gives RESULT_CANCELED and leaves the shown image unchanged. For
		// example, after BlurActivity returns, its saved temp.jpg URI becomes the image shown
		// here.
		if (resultCode == RESULT_OK && requestCode == 0) {
			Uri ImageUri = Uri.parse(data.getStringExtra("ImageUri"));
			img.setImage(ImageUri);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.edit, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_done) {
			// Done saves first; the "Return" branch in onPictureSaved returns the saved URI once
			// the file is written.
			img.saveToPictures(".tempedit", "temp.jpg", EditActivity.this);
			Activity = "Return";
			return true;
		}

		if (id == android.R.id.home) {
			// Up closes the editor without a result, the same as Back.
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPictureSaved(Uri uri) {
		// Dispatches on the recorded name, ignoring case. Each tool receives the URI just saved,
		// so it starts from all edits so far. A name that matches no branch leaves the editor as
		// it is.
		if (Activity.equalsIgnoreCase("Filter")) {
			Intent i = new Intent(EditActivity.this, FilterActivity.class);
			i.putExtra("ImageUri", uri.toString());
			// Request code 0 is the only code onActivityResult accepts, so every tool launch below
			// uses it.
			startActivityForResult(i, 0);
		} else if (Activity.equalsIgnoreCase("Brightness")) {
			Intent i = new Intent(EditActivity.this,
					BrightnessActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		} else if (Activity.equalsIgnoreCase("Contrast")) {
			Intent i = new Intent(EditActivity.this,
					ContrastActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		} else if (Activity.equalsIgnoreCase("Sharpness")) {
			Intent i = new Intent(EditActivity.this,
					SharpnessActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		}  else if (Activity.equalsIgnoreCase("Warmth")) {
			Intent i = new Intent(EditActivity.this,
					WarmthActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		}  else if (Activity.equalsIgnoreCase("Saturation")) {
			Intent i = new Intent(EditActivity.this,
					SaturationActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		}  else if (Activity.equalsIgnoreCase("Vignette")) {
			Intent i = new Intent(EditActivity.this,
					VignetteActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		} else if (Activity.equalsIgnoreCase("Shadow")) {
			Intent i = new Intent(EditActivity.this,
					ShadowActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		} else if (Activity.equalsIgnoreCase("Highlight")) {
			Intent i = new Intent(EditActivity.this,
					HighlightActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		}
		 else if (Activity.equalsIgnoreCase("Hue")) {
			Intent i = new Intent(EditActivity.this,
					HueActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		} 
		 else if (Activity.equalsIgnoreCase("Gamma")) {
				Intent i = new Intent(EditActivity.this,
						GammaActivity.class);
				i.putExtra("ImageUri", uri.toString());
				startActivityForResult(i, 0);
			}
				
	 else if (Activity.equalsIgnoreCase("Exposure")) {
					Intent i = new Intent(EditActivity.this,
							ExposureActivity.class);
					i.putExtra("ImageUri", uri.toString());
					startActivityForResult(i, 0);
		} 	else if (Activity.equalsIgnoreCase("Blur")) {
			Intent i = new Intent(EditActivity.this,
					BlurActivity.class);
			i.putExtra("ImageUri", uri.toString());
			startActivityForResult(i, 0);
		} else if (Activity.equalsIgnoreCase("Return")) {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("ImageUri", uri.toString());
			setResult(RESULT_OK, returnIntent);
			finish();
		} 

	}

}
