/*
 * Turns the nearest-wash list result into the fragment's display state. A non-empty list replaces
 * the adapter data, shows the content view and is saved locally; an empty list shows the empty
 * view; null shows the error view.
 */
package net.galnelio.fragment.washlist;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.api.ResultCallback;
import net.galnelio.base.ParkingApplication;
import net.vincent.utils.MutilStateView.ViewState;

final class NearestCallback implements ResultCallback
{
	final WNearestDistanceFragment fragment;

	NearestCallback(WNearestDistanceFragment nearestDistanceFragment)
	{
		fragment = nearestDistanceFragment;
	}

	@Override
	public final void onResult(Object result)
	{

		// Null means the request failed. A non-null result must be an ArrayList, or the cast
		// throws.
		if (result != null)
		{
			List list = (ArrayList) result;
			if (list != null && list.size() > 0)
			{
                fragment.adapter.clearData();
                fragment.adapter.setData(list);
                fragment.adapter.notifyDataSetChanged();
                fragment.stateView.setViewState(ViewState.CONTENT);
				// keep a local copy of the loaded list
				ParkingApplication.getInstance().daoSession.getWashDistanceModelDao().insertOrReplaceInTx(list);
			}
			else
			{
                fragment.stateView.setViewState(ViewState.EMPTY);
			}
		}
		else
		{
            fragment.stateView
                    .setViewState(ViewState.ERROR);
		}
        // Runs after every branch, so the spinner started by loadNearestList stops on data, empty
        // and error alike.
        fragment.refreshLayout.setRefreshing(false);
	}
}
