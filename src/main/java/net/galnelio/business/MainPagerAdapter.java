/*
 * Serves pager pages straight from the activity's fragments list. The page count follows that
 * list's size, so the list must be filled before this adapter is set.
 */
package net.galnelio.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class MainPagerAdapter extends FragmentPagerAdapter {
  final BusinessMainActivity activity;

  public MainPagerAdapter(BusinessMainActivity activity, FragmentManager supportFragmentManager) {
    super(supportFragmentManager);
    this.activity = activity;
  }

  @Override
  public final Fragment getItem(int position) {
    return (Fragment) activity.fragments.get(position);
  }

  @Override
  public final int getCount() {
    return activity.fragments.size();
  }

}
