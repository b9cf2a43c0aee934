/*
 * Fills in the account when the pay screen had none cached. On a 2000000 reply with data, it saves
 * a UserAccountModel, keeps it on the activity and puts the balance on the balance radio button.
 * Any other reply, null included, changes nothing and shows nothing.
 */
package net.galnelio.pay;

import greendao.UserAccountModel;

import net.galnelio.api.ResultCallback;

import org.json.JSONObject;

/**
 * Account reply (/api/acc/info) when no account row was cached: stores it as
 * fragment/BalanceResponseHandler does and shows the balance on the balance radio button.
 */
final class PayAccountInfoCallback implements ResultCallback {
    final PayActivity activity;

    PayAccountInfoCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            JSONObject jobj = (JSONObject) obj;
            JSONObject data = jobj.optJSONObject("data");
            if (jobj.optString("status").equals("2000000") && data != null) {
                String balance = data.optString("amount");
                UserAccountModel model = new UserAccountModel();
                // optLong gives 0 when uid is absent, so such a reply is stored with uid 0.
                model.setUid(Long.valueOf(data.optLong("uid")));
                model.setAmount(balance);
                model.setUpdateTime(data.optString("updateTime"));
                activity.app.daoSession.getUserAccountModelDao().insertOrReplace(model);
                // The activity now holds the same row that was just written to the database.
                activity.userAccount = model;
                activity.balanceRB.setText("余额支付    剩余：" + balance);
            }
        }
    }
}
