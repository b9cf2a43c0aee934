/*
 * Pager adapter that serves pages directly from WashFragment's fragmentList. Page i is list
 * element i and the page count is the list size, so the list must be filled before the pager asks
 * for pages.
 */
package net.galnelio.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class WashPagerAdapter extends FragmentPagerAdapter {
	
	final WashFragment washFragment;

	public WashPagerAdapter(WashFragment fragment, FragmentManager fm) {
		super(fm);
		washFragment = fragment;
	}

	@Override
	public Fragment getItem(int i) {
		return (Fragment) washFragment.fragmentList.get(i);
	}

	@Override
	public int getCount() {
		return washFragment.fragmentList.size();
	}
}
