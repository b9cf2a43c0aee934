/*
 * Click handler that sets the state view to loading and then calls fetchOrders, the same steps the
 * error-view retry listener takes.
 */
package net.galnelio.fragment.orderwash;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class NotCommentRetryListener implements View.OnClickListener {
    final OrderWashNotCommentFragment fragment;

    NotCommentRetryListener(OrderWashNotCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.fetchOrders();
    }
}
