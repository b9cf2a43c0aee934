/*
 * Pull-to-refresh handler: each swipe asks MyTradeRecordActivity for a remote load and leaves the
 * multi-state view as it is.
 */
package net.galnelio.main;

import android.support.v4.widget.SwipeRefreshLayout;

final class TradeRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyTradeRecordActivity activity;

    TradeRecordRefreshListener(MyTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadRemoteRecords();
    }
}
