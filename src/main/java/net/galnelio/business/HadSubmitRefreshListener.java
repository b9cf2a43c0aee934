/*
 * Swipe-to-refresh listener that calls BHadSubmitOrderFragment's loadOrders on every pull.
 */
package net.galnelio.business;

import android.support.v4.widget.SwipeRefreshLayout;

final class HadSubmitRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final BHadSubmitOrderFragment fragment;

	HadSubmitRefreshListener(BHadSubmitOrderFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() 
	{
		this.fragment.loadOrders();
	}
}
