/*
 * Starts a fresh all-orders request on pull-to-refresh, leaving the state view unchanged, unlike
 * the retry click listeners that first show loading.
 */
package net.galnelio.fragment.orderpark;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final OrderParkingAllFragment fragment;

    AllOrderRefreshListener(OrderParkingAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestAllOrders();
    }
}
