/*
 * Click handler for the empty view's retry button: it sets the state view to loading, then calls
 * loadParkList to request the list again.
 */
package net.galnelio.fragment.parklist;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class LowestPriceEmptyRetryListener implements View.OnClickListener {
    final PLowestPriceFragment fragment;

    LowestPriceEmptyRetryListener(PLowestPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.stateView.setViewState(ViewState.LOADING);
        fragment.loadParkList();
    }
}
