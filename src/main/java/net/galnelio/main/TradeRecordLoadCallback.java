/*
 * Reply handler for MyTradeRecordActivity's remote load: on status 2000000 with data, each list
 * entry is saved as a TradeRecordModel and the screen reloads from local storage. Every other
 * outcome shows a toast, switches to the error view and stops the refresh spinner.
 */
package net.galnelio.main;

import greendao.TradeRecordModel;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;
import net.vincent.utils.MutilStateView.ViewState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the records of the reply under the user's id, keeps the reply's timestamp for the next
 * request ("tradets") and shows the local records; on failure the error view is shown.
 */
final class TradeRecordLoadCallback implements ResultCallback {
    final MyTradeRecordActivity activity;

    TradeRecordLoadCallback(MyTradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        if (result != null) {
            JSONObject json = (JSONObject) result;
            JSONObject data = json.optJSONObject("data");
            if (json.optString("status").equals("2000000") && data != null) {
                JSONArray list = data.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    TradeRecordModel record = new TradeRecordModel();
                    record.setId(Long.valueOf(item.optLong("id")));
                    // getUid is parsed once per item; a uid that is not a number throws
                    // NumberFormatException.
                    record.setUserId(Long.valueOf(Long.parseLong(activity.getUid())));
                    record.setTitle(item.optString("title"));
                    record.setAmount(item.optString("amount"));
                    record.setTime(item.optString("createTime"));
                    activity.recordDao.insertOrReplace(record);
                }
                activity.prefs.put("tradets", data.optString("timestamp"));
                activity.loadLocalRecords();
                // Returning here skips the error-view lines below, which run only on failure.
                return;
            }
            // Reached for a status other than 2000000 and also for a 2000000 reply with no data
            // object, whose message may be empty.
            NetworkUtils.showToast(activity, json.optString("message"));
        } else {
            NetworkUtils.showNetworkError(activity);
        }
        activity.mMultiStateView.setViewState(ViewState.ERROR);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
