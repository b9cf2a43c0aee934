package net.galnelio.fragment;

import net.galnelio.adapter.IconClickListener;

/**
 * An icon click at index pos opens the category with that index.
 */
final class HomePageSelectListener implements IconClickListener {
    final HomeFragment owner;

    HomePageSelectListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onIconClicked(int pos) {
        HomeFragment.openCategory(owner, pos);
    }
}
