/*
 * Retries the finished-orders fetch on click, first switching the fragment's state view to loading
 * so progress replaces the current view; it acts like FinishOrderErrorRetryClickListener.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class FinishOrderRetryClickListener implements View.OnClickListener {

    final OrderParkingFinishFragment fragment;

    FinishOrderRetryClickListener(OrderParkingFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.requestFinishedOrders();
    }
}
