/*
 * Fills a grid with twelve collage layout thumbnails. On a tap it saves the tapped position as the
 * "Layout" int in the private "mPreference" file, then starts ThreeCollageFrame.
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

public class CollageTab3 extends Fragment {
	/**
	 * Array order defines the stored numbers: the last entry, thumb_three_f12, is at position 11.
	 */
	public Integer[] mThumbIds = {
			R.drawable.thumb_three_f1,	R.drawable.thumb_three_f2,	R.drawable.thumb_three_f3,
			R.drawable.thumb_three_f4,	R.drawable.thumb_three_f5,	R.drawable.thumb_three_f6,
			R.drawable.thumb_three_f7,	R.drawable.thumb_three_f8,	R.drawable.thumb_three_f9,
			R.drawable.thumb_three_f10,	R.drawable.thumb_three_f11,	R.drawable.thumb_three_f12
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.collage_tab3, container, false);

		GridView gridView = (GridView) v.findViewById(R.id.three_collage_grid_view);

		// getActivity() is non-null here because onCreateView runs while the fragment is attached.
		gridView.setAdapter(new ImageAdapter(getActivity(), mThumbIds));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				SharedPreferences.Editor editor = getActivity().getSharedPreferences("mPreference", Context.MODE_PRIVATE).edit();
				// The key is shared with the other collage tabs, so this overwrites whatever
				// layout index a previous tap in any tab left there.
				editor.putInt("Layout", position);
				editor.commit();
				Intent i = new Intent(getActivity(), ThreeCollageFrame.class);
				startActivity(i);
			}
		});
		return v;
	}
}
