/*
 * Applies an order-list result to BHadFinishOrderFragment. A non-empty list replaces the adapter's
 * items, is written to orderDao and shows CONTENT. An empty list shows EMPTY. A null result shows
 * ERROR and reports a network error.
 */
package net.galnelio.business;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import java.util.ArrayList;

final class HadFinishLoadCallback implements ResultCallback
{
	final BHadFinishOrderFragment fragment;

	HadFinishLoadCallback(BHadFinishOrderFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onResult(Object result) 
	{
		if (result != null) 
		{
			ArrayList list = (ArrayList) result;
			if (list != null && list.size() > 0) 
			{
				this.fragment.orderAdapter.clear();
				this.fragment.orderAdapter.setItems(list);
				this.fragment.orderAdapter.notifyDataSetChanged();
				// greenDAO writes the whole list in one transaction, replacing stored orders that
				// have the same keys.
				this.fragment.orderDao.insertOrReplaceInTx(list);
				this.fragment.stateView.setViewState(ViewState.CONTENT);
			} 
			else 
			{
				this.fragment.stateView.setViewState(ViewState.EMPTY);
			}
		} 
		else 
		{
			this.fragment.stateView.setViewState(ViewState.ERROR);
			NetworkUtils.showNetworkError(this.fragment.getActivity());
		}
		// Reached on all three paths, so any swipe refresh in progress ends once a result arrives.
		fragment.refreshLayout.setRefreshing(false);
	}
}
