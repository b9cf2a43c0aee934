/*
 * Retries the Ing-orders fetch on click, first switching the fragment's state view to loading so
 * progress replaces the current view; it acts like IngOrderErrorRetryClickListener.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class IngOrderRetryClickListener implements View.OnClickListener {

    final OrderParkingIngFragment fragment;

    IngOrderRetryClickListener(OrderParkingIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.requestIngOrders();
    }
}
