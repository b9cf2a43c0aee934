/*
 * Pull-to-refresh handler that calls loadParkList, which keeps the swipe spinner showing until the
 * result callback stops it.
 */
package net.galnelio.fragment.parklist;

import android.support.v4.widget.SwipeRefreshLayout;

final class MaxRecommendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PMaxRecommendFragment fragment;

    MaxRecommendRefreshListener(PMaxRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadParkList();
    }
}
