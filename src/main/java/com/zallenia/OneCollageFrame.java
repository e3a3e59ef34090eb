/*
 * Keeps up to three photos as bitmaps in slot order and shows them over a frame thumbnail chosen
 * by the "Layout" preference. A slot's click handler records its index in slot before it starts
 * the picker or the editor. onActivityResult then reads slot to know where the result belongs. The
 * text, its colour and its font name round-trip through TextFormatActivity. Subclasses change only
 * layout and mThumbIds, in constructors that run before onCreate reads them.
 */
package com.zallenia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallenia.edit.EditActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Collage editor. The thumbnail that a collage tab stored under "Layout" is the frame, with photo
 * slots over it and a text on top. An empty slot picks a photo and a filled one opens it in
 * EditActivity; "Text" sets the text in TextFormatActivity, and "Save" writes the collage as a
 * JPEG to the Zallenia folder. TwoCollageFrame and ThreeCollageFrame differ only in their layout
 * and thumbnails.
 */
public class OneCollageFrame extends ActionBarActivity {
	private static final int PICK = 1, EDIT = 2, TEXT = 3;
	/**
	 * Subclass constructors overwrite this field, and onCreate reads it only after construction,
	 * so their value is the one used.
	 */
	int layout = R.layout.one_collage_frame;
	/**
	 * Drawable ids of the frames; the stored "Layout" position indexes this array.
	 */
	Integer[] mThumbIds = new CollageTab1().mThumbIds;
	Toolbar toolbar;
	FrameLayout collage;
	TextView txt_collage;
	ImageView[] slots = new ImageView[3];
	/**
	 * Bitmaps for slots 0 to 2, null while a slot is empty; a null entry is what makes a tap pick
	 * rather than edit.
	 */
	Bitmap[] photos = new Bitmap[3];
	/** The slot that the next picked or edited photo goes into. */
	int slot;
	String text = "";
	int color = Color.BLACK;
	/** Stays null, for the default typeface, until a font comes back from TextFormatActivity. */
	String FontName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Collage");

		collage = (FrameLayout) findViewById(R.id.collage);
		// The frame is the thumbnail at the stored position, for example position 3 shows
		// mThumbIds[3]; 0 is used when nothing was stored.
		int position = getSharedPreferences("mPreference", MODE_PRIVATE).getInt("Layout", 0);
		((ImageView) findViewById(R.id.frame)).setImageResource(mThumbIds[position]);

		int[] ids = { R.id.slot1, R.id.slot2, R.id.slot3 };
		for (int i = 0; i < slots.length; i++) {
			final int index = i;
			slots[i] = (ImageView) findViewById(ids[i]);
			// A layout holds only as many slots as it has photos.
			if (slots[i] == null) {
				continue;
			}
			slots[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Recorded now because the result arrives later in onActivityResult, which has
					// no other way to know the slot.
					slot = index;
					if (photos[index] == null) {
						Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
						pick.setType("image/*");
						startActivityForResult(pick, PICK);
					} else {
						// A filled slot goes to the editor as PNG bytes under "image"; the edited
						// picture comes back as a URI under "ImageUri".
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photos[index].compress(Bitmap.CompressFormat.PNG, 100, stream);
						Intent i = new Intent(OneCollageFrame.this, EditActivity.class);
						i.putExtra("image", stream.toByteArray());
						startActivityForResult(i, EDIT);
					}
				}
			});
		}

		txt_collage = (TextView) findViewById(R.id.txt_collage);
		txt_collage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText();
			}
		});
	}

	void editText() {
		Intent i = new Intent(this, TextFormatActivity.class);
		i.putExtra("Text", text);
		i.putExtra("Color", color);
		// The font is sent only once one was chosen, so TextFormatActivity gets no "Font" on first
		// use.
		if (FontName != null) {
			i.putExtra("Font", FontName);
		}
		startActivityForResult(i, TEXT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, edit or text change leaves the collage as it was.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == TEXT) {
			text = data.getStringExtra("Text");
			color = data.getIntExtra("Color", color);
			// A missing "Font" extra gives null here, which selects the default typeface below.
			FontName = data.getStringExtra("Font");
			txt_collage.setText(text);
			txt_collage.setTextColor(color);
			txt_collage.setTypeface(FontName == null ? Typeface.DEFAULT
					: Typeface.createFromAsset(getAssets(), FontName));
			return;
		}
		// Every result other than TEXT is a photo: PICK returns the picked URI as data, and EDIT
		// returns the editor's saved URI as a string extra.
		Uri uri = requestCode == PICK ? data.getData() : Uri.parse(data.getStringExtra("ImageUri"));
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			// Replaces the slot's bitmap, so a later tap on this slot edits the new picture.
			photos[slot] = BitmapFactory.decodeStream(in);
			slots[slot].setImageBitmap(photos[slot]);
			in.close();
		} catch (IOException e) {
			Toast.makeText(this, "Cannot open the photo", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.collage, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_text) {
			editText();
			return true;
		}
		if (item.getItemId() == R.id.action_save) {
			// The bitmap takes the collage view's current pixel size, so the saved picture has the
			// on-screen resolution.
			Bitmap bitmap = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// JPEG has no alpha, so transparent areas are filled white first instead of being left
			// to the encoder.
			canvas.drawColor(Color.WHITE);
			collage.draw(canvas);
			File file = new File(Environment.getExternalStorageDirectory() + "/Zallenia",
					"Collage_" + System.currentTimeMillis() + ".jpg");
			try {
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
				out.close();
				Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
			} catch (IOException e) {
				Toast.makeText(this, "Cannot save to " + file.getPath(), Toast.LENGTH_LONG).show();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
