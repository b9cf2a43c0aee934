package net.galnelio.main;

import android.support.v4.view.ViewPager;

/**
 * Keeps the current page and the tab buttons in step when the user swipes between pages.
 */
final class BookingPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyParkingBookingActivity activity;

	BookingPageChangeListener(MyParkingBookingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scroll progress is ignored; only a settled selection moves the tab.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// The page index and the tab buttons both follow the swipe.
		activity.currentPage = position;
		activity.selectTab(position);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}
}
