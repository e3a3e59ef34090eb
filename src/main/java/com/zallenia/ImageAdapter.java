/*
 * Feeds a GridView with fixed-height image cells, one per drawable resource id in the given array,
 * and reuses recycled cells.
 */
package com.zallenia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid adapter of the collage tabs: position i shows the drawable thumbIds[i].
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	private Integer[] thumbIds;

	public ImageAdapter(Context ctx, Integer[] thumbIds) {
		context = ctx;
		this.thumbIds = thumbIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell already has its 200-pixel height and scale type, so only the image is
		// set again.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 200));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageResource(thumbIds[position]);
		return imageView;
	}

	@Override
	public int getCount() {
		return thumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the resource id itself, and the item id is just the position.
		return thumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
