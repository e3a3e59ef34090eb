/*
 * Lists four GPUImage filters by name and replaces the view's whole filter on each tap, so effects
 * never stack. Done in ToolActivity saves whatever filter is current.
 */
package com.zallenia.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zallenia.R;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * Edit screen for effects: a tap on a named effect in the list shows the picture through it.
 */
public class FilterActivity extends ToolActivity {
	// The list and the click handler share these arrays, so position indexes both.
	final String[] EffectList = { "None", "Grayscale", "Sepia", "Invert" };
	final GPUImageFilter[] Effects = { new GPUImageFilter(), new GPUImageGrayscaleFilter(),
			new GPUImageSepiaFilter(), new GPUImageColorInvertFilter() };
	ListView list_filter;

	public FilterActivity() {
		// The bar's range is unused because this layout has no seek bar; the layout field is
		// replaced after the superclass initializer has run.
		super("Effects", 0, 0);
		layout = R.layout.activity_filter;
	}

	@Override
	GPUImageFilter filter() {
		// Starts on the plain filter, so the picture first appears unchanged.
		return Effects[0];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list_filter = (ListView) findViewById(R.id.list_filter);
		list_filter.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, EffectList));
		list_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 3 selects the inverting filter, which turns pure red into cyan.
				img.setFilter(Effects[position]);
			}
		});
	}

}
