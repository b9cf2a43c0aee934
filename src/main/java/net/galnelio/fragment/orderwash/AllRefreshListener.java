/*
 * Pull-to-refresh handler for the all-orders list. Each swipe calls the fragment's fetchOrders,
 * which also hides the spinner.
 */
package net.galnelio.fragment.orderwash;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final OrderWashAllFragment fragment;

     AllRefreshListener(OrderWashAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.fetchOrders();
    }
}
