/*
 * Swipe-to-refresh listener that calls BRightNowOrderFragment's loadRightNowOrders on every pull.
 */
package net.galnelio.business;

import android.support.v4.widget.SwipeRefreshLayout;

final class RightNowRefreshListener implements SwipeRefreshLayout.OnRefreshListener 
{
	final BRightNowOrderFragment fragment;

	RightNowRefreshListener(BRightNowOrderFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() 
	{
		this.fragment.loadRightNowOrders();
	}
}
