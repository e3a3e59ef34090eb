/*
 * Builds the rows of the font selection list, drawing each row's fixed sample word in the typeface
 * loaded from the asset file at that position. This lets the user preview each font before picking
 * it. The array passed in is kept as flist and indexed by row position.
 */
package com.zallenia;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TextFormatFontListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] flist;

	public TextFormatFontListAdapter(Activity context, String[] fontlist) {
		super(context, R.layout.list_item, fontlist);
		this.context = context;
		this.flist = fontlist;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.list_item, null, true);
		TextView txt_title = (TextView) rowView.findViewById(R.id.text_item);
		Typeface type = Typeface.createFromAsset(context.getAssets(),
				flist[position]);
		txt_title.setTypeface(type, Typeface.NORMAL);
		// The sample text is the same in every row; the font file name itself is never shown.
		txt_title.setText("Zallenia");
		return rowView;
	}
}
