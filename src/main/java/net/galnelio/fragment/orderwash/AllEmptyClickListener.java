/*
 * Handles a tap on the empty-state button of the all-orders list by showing the loading state and
 * then asking the fragment to fetch again.
 */
package net.galnelio.fragment.orderwash;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class AllEmptyClickListener implements View.OnClickListener {
	final OrderWashAllFragment fragment;

    AllEmptyClickListener(OrderWashAllFragment fragment) {
        this.fragment = fragment;
    }

     @Override
     public final void onClick(View v) {
        this.fragment.stateView.setViewState(ViewState.LOADING);
        this.fragment.fetchOrders();
    }
}
