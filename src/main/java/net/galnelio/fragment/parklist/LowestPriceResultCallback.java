/*
 * Applies a park list result to PLowestPriceFragment. A non-empty list replaces the adapter rows,
 * shows the content view and is saved through ParkInfoDao. An empty list shows the empty view, and
 * null shows the error view.
 */
package net.galnelio.fragment.parklist;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.api.ResultCallback;
import net.galnelio.base.ParkingApplication;
import net.vincent.utils.MutilStateView.ViewState;

final class LowestPriceResultCallback implements ResultCallback {
    final PLowestPriceFragment fragment;

    LowestPriceResultCallback(PLowestPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object object) {
        if (object != null) {
            List parkList = (ArrayList) object;
            if (parkList != null && parkList.size() > 0) {
                // Clearing before addAll makes a refresh replace the rows rather than append to
                // them.
                fragment.adapter.clear();
                fragment.adapter.addAll(parkList);
                fragment.adapter.notifyDataSetChanged();
                fragment.stateView.setViewState(ViewState.CONTENT);
                ParkingApplication.getInstance().daoSession.getParkInfoDao().insertOrReplaceInTx(parkList);
            } else {
                fragment.stateView.setViewState(ViewState.EMPTY);
            }
        } else {
            fragment.stateView.setViewState(ViewState.ERROR);
        }
        // Runs on every path, so the spinner that loadParkList started always stops.
        fragment.refreshLayout.setRefreshing(false);
    }
}
