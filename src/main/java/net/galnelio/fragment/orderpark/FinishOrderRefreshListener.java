/*
 * Starts a fresh finished-orders request on pull-to-refresh, leaving the state view unchanged,
 * unlike the retry click listeners that first show loading.
 */
package net.galnelio.fragment.orderpark;

import android.support.v4.widget.SwipeRefreshLayout;

final class FinishOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final OrderParkingFinishFragment fragment;

    FinishOrderRefreshListener(OrderParkingFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestFinishedOrders();
    }
}
