/*
 * Handles the empty view's refresh button: it switches the fragment to its loading view, then asks
 * it to fetch the lowest-price list again.
 */
package net.galnelio.fragment.washlist;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

final class LowestPriceEmptyClickListener implements View.OnClickListener {
    final WLowestPriceFragment fragment;

    LowestPriceEmptyClickListener(WLowestPriceFragment fl) {
        fragment = fl;
    }

    @Override
    public final void onClick(View v) {

        this.fragment.stateView
                .setViewState(ViewState.LOADING);
        fragment.loadPriceList();
    }
}
