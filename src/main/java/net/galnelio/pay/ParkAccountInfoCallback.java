package net.galnelio.pay;

import greendao.UserAccountModel;

import net.galnelio.api.ResultCallback;

import org.json.JSONObject;

/**
 * Account reply (/api/acc/info) when no account row was cached: stores it as
 * fragment/BalanceResponseHandler does, shows the balance and runs the insufficient-balance check.
 * The only caller passes createRechargeOrder false.
 */
final class ParkAccountInfoCallback implements ResultCallback {
    final PayParkActivity activity;
    final boolean createRechargeOrder;

    ParkAccountInfoCallback(PayParkActivity activity, boolean createRechargeOrder) {
        this.activity = activity;
        this.createRechargeOrder = createRechargeOrder;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            JSONObject jobj = (JSONObject) obj;
            JSONObject data = jobj.optJSONObject("data");
            // Nothing happens on a null reply or a failed status, and the radio button keeps its
            // earlier text.
            if (jobj.optString("status").equals("2000000") && data != null) {
                String balance = data.optString("amount");
                UserAccountModel model = new UserAccountModel();
                // A missing uid is stored as 0.
                model.setUid(Long.valueOf(data.optLong("uid")));
                model.setAmount(balance);
                model.setUpdateTime(data.optString("updateTime"));
                activity.app.daoSession.getUserAccountModelDao().insertOrReplace(model);
                activity.balanceRB.setText("余额支付    剩余：" + balance);
                // The balance goes to checkBalance as the text received, unparsed.
                activity.checkBalance(balance);
            }
        }
    }
}
