/*
 * Keeps the marquee text in step with the cover flow. Stopping on a position shows that category's
 * string resource, and scrolling clears the text until the next stop. Each categories element must
 * be an IconTextItem for the cast to work.
 */
package net.galnelio.fragment;

import it.obvono.coverflow.components.ui.containers.OnScrollPositionListener;

import net.vincent.utils.adapter.IconTextItem;

final class HomeCoverFlowListener implements OnScrollPositionListener {
    final HomeFragment owner;

    HomeCoverFlowListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onScrolledToPosition(int position) {
        int resId = ((IconTextItem) owner.categories.get(position)).textRes;
        String str = owner.getResources().getString(resId);
        owner.marqueeSwitcher.setText(str);
    }

    @Override
    public final void onScrolling() {
        owner.marqueeSwitcher.setText("");
    }
}
