package net.galnelio.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The four tabs of the main screen, straight from the activity's fragments list.
 */
final class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;

	MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		// FragmentPagerAdapter caches fragments by position, so the list order is the tab order.
		return (Fragment) activity.fragments.get(position);
	}

	@Override
	public final int getCount() {
		return activity.fragments.size();
	}
}
