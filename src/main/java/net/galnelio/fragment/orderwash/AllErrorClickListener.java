/*
 * Retry handler for the error view of the all-orders list. It switches the shared state view to
 * LOADING before starting a new fetch, which hides the error screen while the request runs.
 */
package net.galnelio.fragment.orderwash;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

 final class AllErrorClickListener implements View.OnClickListener {
	final OrderWashAllFragment fragment;

     AllErrorClickListener(OrderWashAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.stateView.setViewState(ViewState.LOADING);
        this.fragment.fetchOrders();
    }
}
