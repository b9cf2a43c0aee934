/*
 * Posts the caller's timeStamp to the synchParams endpoint and passes the parsed JSON reply, or
 * null, to the callback. No session header is sent and onPreExecute shows no progress dialog. One
 * handler catches any exception raised while building the request, sending it or parsing the
 * reply, and the result becomes null.
 */
package net.galnelio.api;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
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
 * 同步参数
 */
public final class SyncParamsTask extends CompatAsyncTask {

	private Context context;
    private String timeStamp = "";
    private Dialog dialog = null;

    private ResultCallback callback;

    public SyncParamsTask(Context context, String timeStamp, ResultCallback callback) {
        super();
        this.callback = callback;
        this.context = context;
        this.timeStamp = timeStamp;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return syncParams();
    }

    private Object syncParams() {
        String url;
        HttpClient httpClient;
        HttpPost httpPost;
        HttpResponse httpResponse;
        HttpEntity entity;
        String strResult;
        int code;
        url = apiBase() + "/api/synchParams";
        httpPost = new HttpPost(url);
        httpClient = new DefaultHttpClient();
        // Bounds only the connection attempt to 5000 ms; no read timeout is set.
        httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The timeStamp string is sent exactly as the caller supplied it.
        params.add(new BasicNameValuePair("timeStamp", timeStamp));
        UrlEncodedFormEntity entityRequest;
        try {
            entityRequest = new UrlEncodedFormEntity(params, HTTP.UTF_8);
            httpPost.setEntity(entityRequest);
            httpResponse = httpClient.execute(httpPost);
            code = httpResponse.getStatusLine().getStatusCode();
            if (code == HttpStatus.SC_OK) {
                entity = httpResponse.getEntity();
                strResult = EntityUtils.toString(entity);
                if (!"".equals(strResult)) {
                    JSONObject jsonObject = new JSONObject(strResult);
                    // The reply's status is not checked here; the callback receives the whole
                    // JSONObject.
                    return jsonObject;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached for a non-200 status or an empty body.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null) {
            // The callback receives the JSONObject or null; a null callback drops the result.
            callback.onResult(result);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
