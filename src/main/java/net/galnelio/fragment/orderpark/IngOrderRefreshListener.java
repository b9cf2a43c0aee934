/*
 * Starts a fresh Ing-orders request on pull-to-refresh, leaving the state view unchanged, unlike
 * the retry click listeners that first show loading.
 */
package net.galnelio.fragment.orderpark;

import android.support.v4.widget.SwipeRefreshLayout;

final class IngOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final OrderParkingIngFragment fragment;

    IngOrderRefreshListener(OrderParkingIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestIngOrders();
    }
}
