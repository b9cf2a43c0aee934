/*
 * Pager adapter whose pages and page count both come from MyParkingBookingActivity's fragments
 * list, read at each call, so an empty list gives a pager with no pages.
 */
package net.galnelio.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The three parking-booking tabs, straight from the activity's fragments list.
 */
final class OrderPagerAdapter extends FragmentPagerAdapter {
	final MyParkingBookingActivity activity;

	OrderPagerAdapter(MyParkingBookingActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		// The cast is needed because the list's element type is not Fragment; position must be
		// below getCount() or get throws.
		return (Fragment) activity.fragments.get(position);
	}

	@Override
	public final int getCount() {
		return activity.fragments.size();
	}
}
