/*
 * Click handler for the error view's retry button: it puts the state view into loading, then calls
 * fetchOrders to request the orders again.
 */
package net.galnelio.fragment.orderwash;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class NotPayErrorRetryListener implements View.OnClickListener {
    final OrderWashNotPayFragment fragment;

    NotPayErrorRetryListener(OrderWashNotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.fetchOrders();
    }
}
