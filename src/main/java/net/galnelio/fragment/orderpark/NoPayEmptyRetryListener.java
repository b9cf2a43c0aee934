/*
 * Retry button on the empty view of the unpaid-orders tab. It switches the state view to LOADING
 * first so progress shows, then requests the unpaid orders again.
 */
package net.galnelio.fragment.orderpark;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class NoPayEmptyRetryListener implements View.OnClickListener {
	final OrderParkNoPayFragment fragment;
	
	NoPayEmptyRetryListener(OrderParkNoPayFragment f) {
		fragment = f;
	}

	@Override
	public final void onClick(View view) {
		fragment.stateView.setViewState(ViewState.LOADING);
		fragment.requestNoPayOrders();
	}

}
