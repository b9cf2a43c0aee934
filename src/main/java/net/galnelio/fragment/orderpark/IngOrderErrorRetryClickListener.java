/*
 * Retries the Ing-orders fetch on click by switching the fragment's state view to loading before
 * calling requestIngOrders(), so progress replaces the error view.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class IngOrderErrorRetryClickListener implements View.OnClickListener {

    final OrderParkingIngFragment fragment;

    IngOrderErrorRetryClickListener(OrderParkingIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.requestIngOrders();
    }
}
