/*
 * Shows the static licence layout under a white-titled toolbar; there is no logic beyond the
 * toolbar setup.
 */
package com.zallenia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

/**
 * Licence notes of the libraries and fonts that the app ships, opened from the home screen's info
 * item.
 */
public class LicenseActivity extends ActionBarActivity {
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_license);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		// The layout's Toolbar is now the support action bar, so the title is set through it.
		getSupportActionBar().setTitle("Licenses");
	}
}
