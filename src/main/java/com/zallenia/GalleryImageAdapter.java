/*
 * Feeds a grid with one card per image file, showing the picture loaded from disk by Universal
 * Image Loader together with its name and path. The two string arrays are parallel: getView reads
 * filepath[position] and filename[position] together, while getCount uses only the length of
 * filepath. filename must therefore hold at least as many entries.
 */
package com.zallenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class GalleryImageAdapter extends BaseAdapter {
	private Context context;
	private String filepath[];
	private String filename[];
	public ImageLoader imageLoader;
	ViewHolderItem viewHolder;
	DisplayImageOptions options;

	public GalleryImageAdapter(Context ctx, String[] fpath, String[] fname) {
		context = ctx;
		filepath = fpath;
		filename = fname;

		/**************  ImageLoader initialization  *************/
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// A loading drawable appears until the file is decoded, results are cached on disk, and
		// EXIF orientation is applied. RGB_565 uses two bytes per pixel instead of four, which
		// reduces memory use.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	static class ViewHolderItem {
		CardView card;
		ImageView imageView;
		TextView txt_name;
		TextView txt_path; 
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		viewHolder = new ViewHolderItem();
		// Each call inflates a new row from art_grid_item and stores the holder as its tag; the
		// incoming convertView is not reused.
		convertView = inflater.inflate(R.layout.art_grid_item, null);
		viewHolder.card = (CardView) convertView.findViewById(R.id.card_view);
		viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img_theme);
		viewHolder.txt_name =(TextView) convertView.findViewById(R.id.txt_name);
		viewHolder.txt_path =(TextView) convertView.findViewById(R.id.txt_path);
		convertView.setTag(viewHolder);

		imageLoader.displayImage("file:///"+ filepath[position], viewHolder.imageView, options);
		viewHolder.txt_name.setText(filename[position].toString());
		viewHolder.txt_path.setText(filepath[position].toString());
		return convertView;
	}

	@Override
	public int getCount() {
		return filepath.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
