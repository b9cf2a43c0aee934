/*
 * Retry button on the error view of the unpaid-orders tab. It sets the state view to LOADING
 * before it re-requests, so the error page is replaced at once.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class NoPayErrorRetryListener implements View.OnClickListener {
	final OrderParkNoPayFragment fragment;
	
	NoPayErrorRetryListener(OrderParkNoPayFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(View view) {
		fragment.stateView.setViewState(ViewState.LOADING);
		fragment.requestNoPayOrders();
	}
	
}
