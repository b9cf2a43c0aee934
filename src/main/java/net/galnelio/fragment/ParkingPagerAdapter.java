/*
 * Serves the pager's pages straight from the owner's fragments list. Page i is element i and the
 * page count is the list size, so the list must be filled before the pager asks for pages.
 */
package net.galnelio.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class ParkingPagerAdapter extends FragmentPagerAdapter {
    final ParkingFragment owner;

    public ParkingPagerAdapter(ParkingFragment fragment, FragmentManager manager) {
        super(manager);
        owner = fragment;
    }

    @Override
    public final Fragment getItem(int index) {
        return (Fragment) owner.fragments.get(index);
    }

    @Override
    public final int getCount() {
        return owner.fragments.size();
    }
}
