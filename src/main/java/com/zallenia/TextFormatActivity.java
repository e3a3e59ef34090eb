/*
 * Lets the user edit a piece of text, its color and its font, then returns all three to the
 * caller. onCreate fills the preview TextView from the optional "Text", "Color" and "Font" intent
 * extras. It then sets up three click handlers: tapping the text opens an edit dialog, the color
 * row opens a color picker whose result arrives in onColorSelected, and the font row opens a list
 * of asset font files. The fields color and FontName hold the current choices so the save menu
 * item can put them, with the preview's text, into the result intent before finishing. If no extra
 * or pick sets them, color stays 0 and FontName stays null.
 */
package com.zallenia;

import afzkl.development.colorpickerview.dialog.ColorPickerDialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppSDK;

public class TextFormatActivity extends ActionBarActivity implements
		ColorPickerDialogFragment.ColorPickerDialogListener {
	Toolbar toolbar;
	TextView txt_format;
	LinearLayout lout_txt_color, lout_txt_font;
	private static final int DIALOG_ID = 0;
	/**
	 * Stays 0 until a "Color" extra or a picker choice sets it, and is returned as is on save.
	 */
	int color = 0;
	/**
	 * Asset path of the chosen font; it stays null when no font was passed in or picked, and null
	 * is then what save returns.
	 */
	String FontName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_format);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		toolbar = (Toolbar) findViewById(R.id.tool_bar); // Attaching the layout
															// to the toolbar
															// object
		setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with
										// setSupportActionBar() call
		getSupportActionBar().setTitle("Add text");

		txt_format = (TextView) findViewById(R.id.txt_format);

		lout_txt_color = (LinearLayout) findViewById(R.id.lout_txt_color);
		lout_txt_font = (LinearLayout) findViewById(R.id.lout_txt_font);
		// Color is applied only when the extra exists, so a missing extra leaves the layout's own
		// text color on the preview.
		if (getIntent().hasExtra("Color")) {
			txt_format.setTextColor(getIntent().getIntExtra("Color", 0));
			color = getIntent().getIntExtra("Color", 0);
		}
		if (getIntent().hasExtra("Font")) {
			// The extra is used directly as an asset path, so it must name a file under the app's
			// assets, as the font list entries do.
			Typeface type = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), getIntent().getStringExtra("Font"));
			txt_format.setTypeface(type, Typeface.NORMAL);
			FontName = getIntent().getStringExtra("Font");
		}
		if (getIntent().hasExtra("Text")) {
			txt_format.setText(getIntent().getStringExtra("Text"));
		}
		txt_format.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater li = LayoutInflater.from(TextFormatActivity.this);
				View promptsView = li.inflate(R.layout.dialog_add_text, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						TextFormatActivity.this);

				alertDialogBuilder.setView(promptsView);

				alertDialogBuilder.setTitle("Add text");

				final EditText add_txt = (EditText) promptsView
						.findViewById(R.id.add_txt);
				// The field is prefilled with the current text, so pressing OK without edits
				// leaves the text unchanged.
				add_txt.setText(txt_format.getText().toString());

				// Not cancelable, so the dialog closes only through OK or Cancel, and Cancel
				// leaves the preview untouched.
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										txt_format.setText(add_txt.getText()
												.toString());
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();
			}
		});

		lout_txt_color.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "color",
						Toast.LENGTH_LONG).show();
				// The picker always opens at black, whatever the current color; the chosen value
				// comes back through onColorSelected below.
				ColorPickerDialogFragment f = ColorPickerDialogFragment
						.newInstance(DIALOG_ID, null, null, Color.BLACK, true);

				f.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);

				f.show(getFragmentManager(), "d");

			}
		});

		lout_txt_font.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog_style = new Dialog(TextFormatActivity.this);
				dialog_style.setContentView(R.layout.dialog_txt_font);
				dialog_style.setTitle("Select font");
				ListView lst_style = (ListView) dialog_style
						.findViewById(R.id.list_style);
				// Each entry is both a row of the list and the asset file loaded when that row is
				// picked, so a list position maps straight to a file name.
				final String[] FontList = { "Autograf_PersonalUseOnly.ttf",
						"BillionStars_PersonalUse.ttf",
						"Billy Argel Font___.otf", "CANDY___.otf",
						"CookieMonster.ttf", "Demo_ConeriaScript_Slanted.ttf",
						"Demo_ConeriaScript.ttf", "Distant_Stroke_Medium.otf",
						"Distant_Stroke.otf", "FoglihtenNo07_0841.otf",
						"FoglihtenNo07calt.otf", "I Love What You Do!!...ttf",
						"JennaSue.ttf", "Jennifer Lynne Bold.ttf",
						"Jennifer Lynne.ttf", "kleptocracy titling lt.ttf",
						"kleptocracy titling rg.ttf", "Magnolia Light.ttf",
						"Magnolia.ttf", "MardianDemo.ttf",
						"Mf Wedding Bells.ttf", "Notera_PersonalUseOnly.ttf",
						"SouthernAire_Personal_Use_Only.ttf",
						"timeburner_regular.ttf" };

				TextFormatFontListAdapter adapter = new TextFormatFontListAdapter(
						TextFormatActivity.this, FontList);
				lst_style.setAdapter(adapter);
				lst_style.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// FontName is set together with the typeface, so save returns the same
						// file the preview shows.
						FontName = FontList[position];
						Typeface type = Typeface.createFromAsset(
								getApplicationContext().getAssets(),
								FontList[position]);
						txt_format.setTypeface(type, Typeface.NORMAL);
						dialog_style.cancel();

					}
				});
				dialog_style.show();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.text_format, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Return the edited text, color and font to the caller on save.
		int id = item.getItemId();
		// Only the save item sets a result; other items fall through to the default handling
		// without finishing.
		if (id == R.id.action_save) {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("Text", txt_format.getText().toString());
			returnIntent.putExtra("Color", color);
			returnIntent.putExtra("Font", FontName);
			setResult(RESULT_OK, returnIntent);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onColorSelected(int dialogId, int color) {
		txt_format.setTextColor(color);
		this.color = color;
	}

	@Override
	public void onDialogDismissed(int dialogId) {

	}
}
