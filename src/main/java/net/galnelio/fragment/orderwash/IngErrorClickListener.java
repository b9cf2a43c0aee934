/*
 * Retry handler for the error view of the in-progress list. Setting LOADING first hides the error
 * screen until the fetch's callback picks the next state.
 */
package net.galnelio.fragment.orderwash;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class IngErrorClickListener implements View.OnClickListener {
	final OrderWashIngFragment fragment;

      IngErrorClickListener(OrderWashIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.stateView.setViewState(ViewState.LOADING);
        this.fragment.fetchOrders();
    }
}
