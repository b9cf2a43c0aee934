/*
 * Reloads the lowest-price list when the user swipes down. The state view is not touched here,
 * because the swipe spinner already shows progress.
 */
package net.galnelio.fragment.washlist;

import android.support.v4.widget.SwipeRefreshLayout;

final class LowestPriceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WLowestPriceFragment fragment;

    LowestPriceRefreshListener(WLowestPriceFragment fl) {
        fragment = fl;
    }

    @Override
    public final void onRefresh() {
        fragment.loadPriceList();
    }
}
