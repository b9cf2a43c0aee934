/*
 * Pull-to-refresh handler that calls fetchOrders directly and leaves the state view unchanged,
 * unlike the retry buttons.
 */
package net.galnelio.fragment.orderwash;

import android.support.v4.widget.SwipeRefreshLayout;

final class NotCommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OrderWashNotCommentFragment fragment;

    NotCommentRefreshListener(OrderWashNotCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.fetchOrders();
    }
}
