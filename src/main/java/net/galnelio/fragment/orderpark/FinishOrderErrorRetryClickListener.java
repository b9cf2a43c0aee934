/*
 * Retries the finished-orders fetch on click by switching the fragment's state view to loading
 * before calling requestFinishedOrders(), so progress replaces the error view.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class FinishOrderErrorRetryClickListener implements View.OnClickListener {

    final OrderParkingFinishFragment fragment;

    FinishOrderErrorRetryClickListener(OrderParkingFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.requestFinishedOrders();
    }
}
