/*
 * When a guide page is selected, stores its index and restyles the indicator dots.
 */
package net.galnelio.main;

import android.support.v4.view.ViewPager;

import net.galnelio.R;

/**
 * Moves the focused dot to the shown page.
 */
final class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // currentIndex is a static field of GuideActivity, so it is shared by every instance of
        // it.
        GuideActivity.currentIndex = position;
        // Every dot is reset on each call. For position 2 of four dots, dot 2 gets the focused
        // drawable and dots 0, 1 and 3 get the plain one.
        for (int i = 0; i < activity.indicators.length; i++) {
            activity.indicators[i].setBackgroundResource(i == position
                    ? R.drawable.app_guide_page_indicator_focused : R.drawable.app_guide_page_indicator);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
