/*
 * Click handler that puts the view in LOADING first and then asks for the remote records again, so
 * a failed load can be repeated from the error view.
 */
package net.galnelio.main;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

/**
 * The error view's retry button loads the records again.
 */
final class TradeRecordRetryListener implements View.OnClickListener {
    final MyTradeRecordActivity activity;

    TradeRecordRetryListener(MyTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mMultiStateView.setViewState(ViewState.LOADING);
        activity.loadRemoteRecords();
    }
}
