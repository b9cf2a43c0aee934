/*
 * Retries the all-orders fetch on click by switching the fragment's state view to loading before
 * calling requestAllOrders(), so progress replaces the error view.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class AllOrderErrorRetryClickListener implements View.OnClickListener {

    final OrderParkingAllFragment fragment;

    AllOrderErrorRetryClickListener(OrderParkingAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.requestAllOrders();
    }
}
