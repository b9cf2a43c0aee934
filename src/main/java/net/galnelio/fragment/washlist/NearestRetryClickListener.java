/*
 * Handles the error view's retry button: it first switches the fragment to the loading view, then
 * fetches the nearest-wash list again.
 */
package net.galnelio.fragment.washlist;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class NearestRetryClickListener implements View.OnClickListener {
    final WNearestDistanceFragment fragment;

    NearestRetryClickListener(WNearestDistanceFragment fl) {
        fragment = fl;
    }

    @Override
    public final void onClick(View v) {

        this.fragment.stateView
                .setViewState(ViewState.LOADING);
        fragment.loadNearestList();
    }
}
