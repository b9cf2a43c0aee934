/*
 * Submits a return request for one order, posting its code and a free-text content field with the
 * user session header, and delivers the server's JSON reply to a callback. A progress dialog
 * appears in onPreExecute and is dismissed in onPostExecute after the callback has run. The
 * reply's status is not inspected here, so judging the outcome is left to the callback. Null means
 * a non-200 reply, an empty body, malformed JSON or an I/O failure.
 */
package net.galnelio.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 订单退还
 */
public final class OrderReturnTask extends CompatAsyncTask {

    /**
     * These empty defaults are overwritten by whatever the constructor receives.
     */
    private String orderCode = "";
    private String content = "";
    private String userSession = "";
    private Context context;

    private ResultCallback callback;
    private Dialog dialog = null;

    public OrderReturnTask(Context context, String orderCode, String content, String userSession,
                           ResultCallback callback) {
        super();
        this.orderCode = orderCode;
        this.content = content;
        this.callback = callback;
        this.context = context;
        this.userSession = userSession;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Clears a dialog left by an earlier onPreExecute call on this instance before a new one
        // is built.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // AlertDialog sets up its own layout when shown, so the progress layout must be set after
        // show() to stay visible.
        dialog.setContentView(R.layout.progressbar);
        // Touches outside the dialog no longer close it; the back key still can, since
        // setCancelable is left unchanged.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return returnOrder();
    }

    private JSONObject returnOrder() {
        String strResult;
        String url;
        HttpClient httpClient;
        HttpPost httpPost;
        HttpResponse httpResponse;
        int code;
        url = apiBase() + "/api/my/order/return";
        httpPost = new HttpPost(url);
        httpPost.setHeader("user_session", userSession);
        httpClient = new DefaultHttpClient();
        // Only connection setup is bounded by these 5000 ms; no read timeout is set, so a slow
        // reply can wait longer.
        httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Sent as a UTF-8 form, so orderCode A1 with content "x y" becomes the body
        // orderCode=A1&content=x+y.
        params.add(new BasicNameValuePair("orderCode", orderCode));
        params.add(new BasicNameValuePair("content", content));
        UrlEncodedFormEntity entityRequest;
        try {
            entityRequest = new UrlEncodedFormEntity(params, HTTP.UTF_8);
            httpPost.setEntity(entityRequest);
            httpResponse = httpClient.execute(httpPost);
            code = httpResponse.getStatusLine().getStatusCode();
            if (code == HttpStatus.SC_OK) {
                HttpEntity entity = httpResponse.getEntity();
                strResult = EntityUtils.toString(entity);
                if (!"".equals(strResult)) {
                    JSONObject jsonObject = new JSONObject(strResult);
                    return jsonObject;
                }

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Receives the JSONObject or null; the dialog is closed afterwards.
        if (callback != null) {
            callback.onResult(result);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
