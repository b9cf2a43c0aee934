/*
 * Submits an appointment password to the merchant order-verify endpoint and returns the server's
 * JSON reply to a callback, while a spinner dialog covers the screen. onPreExecute opens the
 * dialog. verifyOrder posts appointPwd with the session header and parses a 200 reply.
 * onPostExecute hands the JSONObject or null to the listener before closing the dialog. The
 * reply's contents are not inspected here, so deciding whether verification succeeded is left to
 * the listener.
 */
package net.galnelio.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class OrderVerifyTask extends CompatAsyncTask {

    protected String sessionToken = "";
    protected String appointPwd = "";
    private List<Object> results = new ArrayList<Object>();
    private Context context;
    private Dialog progressDialog = null;
    private ResultCallback listener;

    public OrderVerifyTask(Context c, String session, String appointPwd, 
            ResultCallback listener) {
        this.sessionToken = session;
        this.appointPwd = appointPwd;
        this.listener = listener;
        context = c;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // show() must come before setContentView, since AlertDialog installs its own layout on
        // first show and would replace the custom view.
        progressDialog = new AlertDialog.Builder(context).create();
        progressDialog.show();
        progressDialog.setContentView(R.layout.pro_dialog_view);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return verifyOrder();
    }

    /**
     * Any failure, whether a connection error, a non-200 status, an empty body or invalid JSON,
     * gives null, so the listener sees the same null for all of them.
     */
    private Object verifyOrder() {
        try {
            HttpPost httpPost = new HttpPost(apiBase() + "/api/merchant/orderVerify");
            httpPost.setHeader("user_session", this.sessionToken);
            // 设置连接超时时间为5秒
            httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // The password travels in the UTF-8 form-encoded body, while the session goes in the
            // header.
            nvps.add(new BasicNameValuePair("appointPwd", this.appointPwd));
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));

            HttpResponse response = new DefaultHttpClient().execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                /* 读返回数据 */
                String strResult = EntityUtils.toString(response.getEntity());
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
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Called on the UI thread with the parsed reply, whatever status value the JSON carries
        // inside it.
        if (listener != null) {
            listener.onResult(result);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
