/*
 * Swipe-to-refresh listener that calls BHadFinishOrderFragment's loadOrders on every pull.
 */
package net.galnelio.business;

import android.support.v4.widget.SwipeRefreshLayout;

final class HadFinishRefreshListener implements SwipeRefreshLayout.OnRefreshListener 
{
	final BHadFinishOrderFragment fragment;

	HadFinishRefreshListener(BHadFinishOrderFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() 
	{
		this.fragment.loadOrders();
	}
}
