/*
 * Click handler that switches the multi-state view to LOADING before the remote load, so the empty
 * view gives way to progress; it takes the same steps as the retry listener.
 */
package net.galnelio.main;

import android.view.View;

import net.vincent.utils.MutilStateView.ViewState;

/**
 * The empty view's refresh button loads the records again.
 */
final class TradeRecordReloadListener implements View.OnClickListener {
    final MyTradeRecordActivity activity;

    TradeRecordReloadListener(MyTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mMultiStateView.setViewState(ViewState.LOADING);
        activity.loadRemoteRecords();
    }
}
