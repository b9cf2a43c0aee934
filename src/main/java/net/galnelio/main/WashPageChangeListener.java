package net.galnelio.main;

import android.support.v4.view.ViewPager;

/**
 * Keeps currentIndex and the tab buttons in step when the user swipes between wash-booking pages.
 */
final class WashPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyWashBookingActivity activity;

    WashPageChangeListener(MyWashBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Set before selectTab runs, so it already names the new page during that call.
        activity.currentIndex = position;
        activity.selectTab(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
