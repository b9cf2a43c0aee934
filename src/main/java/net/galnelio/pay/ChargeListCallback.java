package net.galnelio.pay;

import greendao.Balance;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Charge options reply (/api/acc/chargeList): data[] {id, name, amount} is cached as Balance rows
 * (the amount kept as accountNo, which is what the recharge sends) and the list is reloaded.
 */
final class ChargeListCallback implements ResultCallback {
    final PrepaidBalanceActivity activity;

    ChargeListCallback(PrepaidBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            JSONObject jsonObj = (JSONObject) obj;
            JSONArray data = jsonObj.optJSONArray("data");
            // Rows are stored only on status 2000000 with a data array. The list reloads either
            // way, so a failed reply still shows the cached rows.
            if (jsonObj.optString("status").equals("2000000") && data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    Balance balance = new Balance();
                    balance.setId(item.optLong("id"));
                    balance.setName(item.optString("name"));
                    // The amount is kept as text in accountNo and is sent as it arrived, with no
                    // parsing.
                    balance.setAccountNo(item.optString("amount"));
                    activity.balanceDao.insertOrReplace(balance);
                }
            }
            activity.loadBalanceList();
        } else {
            NetworkUtils.showNetworkError(activity);
        }
    }
}
