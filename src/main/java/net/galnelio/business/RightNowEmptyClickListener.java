/*
 * Click handler that puts BRightNowOrderFragment's state view into LOADING before calling
 * loadRightNowOrders, so the loading state shows while the reload is pending.
 */
package net.galnelio.business;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class RightNowEmptyClickListener implements View.OnClickListener
{
	final BRightNowOrderFragment fragment;

	RightNowEmptyClickListener(BRightNowOrderFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) 
	{
		this.fragment.stateView.setViewState(ViewState.LOADING);
		this.fragment.loadRightNowOrders();
	}
}
