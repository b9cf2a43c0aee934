/*
 * Click handler for the error view's retry button: it sets the state view to loading, then calls
 * loadParkList to send the request again.
 */
package net.galnelio.fragment.parklist;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class NearestDistanceNetworkRetryListener implements View.OnClickListener {
    final PNearestDistanceFragment fragment;

    NearestDistanceNetworkRetryListener(PNearestDistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.loadParkList();
    }
}
