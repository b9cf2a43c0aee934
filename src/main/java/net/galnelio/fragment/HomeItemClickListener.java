package net.galnelio.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A list item click opens the category at the same position.
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment owner;

    HomeItemClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeFragment.openCategory(owner, position);
    }
}
