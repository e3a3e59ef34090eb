/*
 * Sets up a white-titled toolbar and a swipeable pager of three fragment tabs, one per collage
 * size, with tab titles taken from the adapter's array.
 */
package com.zallenia;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

/**
 * Collage: three tabs of frame layouts, for one, two and three photos.
 */
public class CollageActivity extends ActionBarActivity {
	Toolbar toolbar;
	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage);

		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Collage");

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			final String[] titles = { "One", "Two", "Three" };

			@Override
			public Fragment getItem(int position) {
				// Positions 0 and 1 map to the first two tabs and every other position to
				// CollageTab3, so a title added without a branch shows another CollageTab3.
				return position == 0 ? new CollageTab1() : position == 1 ? new CollageTab2() : new CollageTab3();
			}

			@Override
			public int getCount() {
				// The title array fixes the tab count, so getItem and getPageTitle are only asked
				// for positions 0 to 2.
				return titles.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});
	}
}
