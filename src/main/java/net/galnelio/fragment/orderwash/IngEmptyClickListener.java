/*
 * Empty-state button handler for the in-progress order list. It shows LOADING and then refetches;
 * IngOrdersCallback later replaces LOADING with the content, empty or error state.
 */
package net.galnelio.fragment.orderwash;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class IngEmptyClickListener implements View.OnClickListener {
	final OrderWashIngFragment fragment;

      IngEmptyClickListener(OrderWashIngFragment fragment) {
        this.fragment = fragment;
    }

     @Override
     public final void onClick(View v) {
        this.fragment.stateView.setViewState(ViewState.LOADING);
        this.fragment.fetchOrders();
    }
}
