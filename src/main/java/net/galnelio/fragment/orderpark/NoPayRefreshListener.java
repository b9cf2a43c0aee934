/*
 * Pull-to-refresh handler that re-requests unpaid orders. It leaves the state view unchanged,
 * because SwipeRefreshLayout draws its own spinner.
 */
package net.galnelio.fragment.orderpark;

import android.support.v4.widget.SwipeRefreshLayout;

final class NoPayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final OrderParkNoPayFragment fragment;
	
	NoPayRefreshListener(OrderParkNoPayFragment f) {
		fragment = f;
	}

	@Override
	public final void onRefresh() {
		fragment.requestNoPayOrders();
	}

}
