/*
 * Retries the all-orders fetch on click, first switching the fragment's state view to loading so
 * progress replaces the current view; it acts like AllOrderErrorRetryClickListener.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class AllOrderRetryClickListener implements View.OnClickListener {

    final OrderParkingAllFragment fragment;

    AllOrderRetryClickListener(OrderParkingAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.requestAllOrders();
    }

}
