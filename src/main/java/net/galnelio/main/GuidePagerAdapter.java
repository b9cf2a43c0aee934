/*
 * Supplies one StepGuideFragment per entry of activity.pages.
 */
package net.galnelio.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import greendao.GuideItem;

import net.galnelio.fragment.StepGuideFragment;

/**
 * One guide page per GuideItem; the item's image holds the resource id as a string.
 */
final class GuidePagerAdapter extends FragmentPagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        // getItem and getCount both read activity.pages live, so the list must not shrink while
        // the pager is showing it.
        GuideItem item = (GuideItem) activity.pages.get(position);
        // A non-numeric image string throws NumberFormatException here.
        return StepGuideFragment.newInstance(Integer.parseInt(item.getImage()));
    }

    @Override
    public final int getCount() {
        return activity.pages.size();
    }
}
