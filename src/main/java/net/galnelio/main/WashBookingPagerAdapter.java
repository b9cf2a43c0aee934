/*
 * Serves the wash-booking pages straight from MyWashBookingActivity.fragmentList: position n is
 * the list's entry n, and the page count is the list's size.
 */
package net.galnelio.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The four wash-booking tabs, straight from the activity's fragment list.
 */
final class WashBookingPagerAdapter extends FragmentPagerAdapter {
    final MyWashBookingActivity activity;

    WashBookingPagerAdapter(MyWashBookingActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        // The cast expects every list entry to be a Fragment.
        return (Fragment) activity.fragmentList.get(position);
    }

    @Override
    public final int getCount() {
        return activity.fragmentList.size();
    }
}
