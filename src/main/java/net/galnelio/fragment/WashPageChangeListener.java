/*
 * Forwards each page selection of the wash ViewPager to WashFragment.selectTab with the page
 * index, so the tabs follow swipes. Scroll callbacks are ignored.
 */
package net.galnelio.fragment;

import android.support.v4.view.ViewPager;

final class WashPageChangeListener implements ViewPager.OnPageChangeListener {
	
	 final WashFragment washFragment;
	 
	WashPageChangeListener(WashFragment fragment) {
		washFragment = fragment;
	}

	@Override
	public void onPageScrolled(int i, float v, int j) {
	}

	@Override
	public void onPageSelected(int i) {
		washFragment.selectTab(i);
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

}
