/*
 * Shows a grid of 28 collage layout thumbnails and, when one is tapped, saves its index under
 * "Layout" in the "mPreference" shared preferences and then opens OneCollageFrame. The index is
 * written with a blocking commit before the activity is started, so the value is already saved
 * when the new screen is launched.
 */
package com.zallenia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

public class CollageTab1 extends Fragment {
	/**
	 * Order matters here because a thumbnail's place in this array is the number saved on tap:
	 * thumb_one_f1 saves 0 and thumb_one_f28 saves 27.
	 */
	public Integer[] mThumbIds = {
			R.drawable.thumb_one_f1,	R.drawable.thumb_one_f2,	R.drawable.thumb_one_f3,
			R.drawable.thumb_one_f4,	R.drawable.thumb_one_f5,	R.drawable.thumb_one_f6,
			R.drawable.thumb_one_f7,	R.drawable.thumb_one_f8,	R.drawable.thumb_one_f9,
			R.drawable.thumb_one_f10,	R.drawable.thumb_one_f11,	R.drawable.thumb_one_f12,
			R.drawable.thumb_one_f13,	R.drawable.thumb_one_f14,	R.drawable.thumb_one_f15,
			R.drawable.thumb_one_f16,	R.drawable.thumb_one_f17,	R.drawable.thumb_one_f18,
			R.drawable.thumb_one_f19,	R.drawable.thumb_one_f20,	R.drawable.thumb_one_f21,
			R.drawable.thumb_one_f22,	R.drawable.thumb_one_f23,	R.drawable.thumb_one_f24,
			R.drawable.thumb_one_f25,	R.drawable.thumb_one_f26,	R.drawable.thumb_one_f27,
			R.drawable.thumb_one_f28
	};

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.collage_tab1, container, false);

		GridView gridView = (GridView) v.findViewById(R.id.one_collage_grid_view);

		gridView.setAdapter(new ImageAdapter(getActivity(), mThumbIds));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
				// CollageTab2 and CollageTab3 write the same file and key, so the last tap in any
				// tab replaces the stored layout.
				SharedPreferences.Editor editor = getActivity().getSharedPreferences("mPreference", Context.MODE_PRIVATE).edit();
				editor.putInt("Layout", position);
				editor.commit();
				Intent i = new Intent(getActivity(), OneCollageFrame.class);
				startActivity(i);
			}
		});
		return v;
	}
}
