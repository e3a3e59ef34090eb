/*
 * Lists ten collage layout thumbnails in a grid. A tap stores the tapped position as "Layout" in
 * "mPreference" and then starts TwoCollageFrame, following the same steps as the other collage
 * tabs.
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

public class CollageTab2 extends Fragment {
	/**
	 * Positions run from 0 to 9, so thumb_two_f4 at index 3 saves 3. Reordering this array changes
	 * which number each thumbnail stores.
	 */
	public Integer[] mThumbIds = {
		R.drawable.thumb_two_f1,	R.drawable.thumb_two_f2,	R.drawable.thumb_two_f3,
		R.drawable.thumb_two_f4,	R.drawable.thumb_two_f5,	R.drawable.thumb_two_f6,
		R.drawable.thumb_two_f7,	R.drawable.thumb_two_f8,	R.drawable.thumb_two_f9,
		R.drawable.thumb_two_f10
	};

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.collage_tab2, container, false);

		GridView gridView = (GridView) v.findViewById(R.id.two_collage_grid_view);

		gridView.setAdapter(new ImageAdapter(getActivity(), mThumbIds));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				SharedPreferences.Editor editor = getActivity().getSharedPreferences("mPreference", Context.MODE_PRIVATE).edit();
				editor.putInt("Layout", position);
				// commit writes synchronously and finishes before startActivity, so the new layout
				// index is already saved when TwoCollageFrame is launched.
				editor.commit();
				Intent i = new Intent(getActivity(), TwoCollageFrame.class);
				startActivity(i);
			}
		});
		return v;
	}
}
