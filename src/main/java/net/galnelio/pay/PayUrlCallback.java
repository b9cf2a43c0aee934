/*
 * Loads the web pay page once the server returns its URL: a 2000000 reply passes data to
 * setupWebView, another status shows the server's message, and a null reply shows the network
 * error toast.
 */
package net.galnelio.pay;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Pay URL reply (/api/user/getPayUrl): data is the page URL, loaded into the web view.
 */
final class PayUrlCallback implements ResultCallback {
    final YiPayWebViewActivity activity;

    PayUrlCallback(YiPayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj == null) {
            NetworkUtils.showNetworkError(activity);
            return;
        }
        JSONObject jsonObj = (JSONObject) obj;
        if (jsonObj.optString("status").equals("2000000"))
            activity.setupWebView(jsonObj.optString("data"));
        else
            NetworkUtils.showToast(activity, jsonObj.optString("message"));
    }
}
