/*
 * Passes each newly selected pager page to ParkingFragment.showTab, along with that page's index.
 * The scroll-progress and scroll-state callbacks do nothing.
 */
package net.galnelio.fragment;

import android.support.v4.view.ViewPager;

final class ParkingPageChangeListener implements ViewPager.OnPageChangeListener {
    final ParkingFragment owner;

    ParkingPageChangeListener(ParkingFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        ParkingFragment.showTab(owner, position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
