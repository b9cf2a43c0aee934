/*
 * Click handler for the error view's retry button: it switches the state view to loading, then
 * calls fetchOrders so the spinner shows while the request runs.
 */
package net.galnelio.fragment.orderwash;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class NotCommentErrorRetryListener implements View.OnClickListener {
    final OrderWashNotCommentFragment fragment;

    NotCommentErrorRetryListener(OrderWashNotCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.fetchOrders();
    }
}
