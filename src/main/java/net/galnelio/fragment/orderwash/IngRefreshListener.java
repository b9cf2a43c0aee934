/*
 * Pull-to-refresh handler for the in-progress list. The spinner keeps running until
 * IngOrdersCallback turns it off after the reply arrives.
 */
package net.galnelio.fragment.orderwash;

import android.support.v4.widget.SwipeRefreshLayout;

final class IngRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final OrderWashIngFragment fragment;

    IngRefreshListener(OrderWashIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.fetchOrders();
    }
}
