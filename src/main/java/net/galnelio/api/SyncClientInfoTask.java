/*
 * Reports this client to the server by posting bUserId and a fixed device value of "0", with the
 * stored session as a header, and returns a Boolean outcome. The session is read once, in the
 * constructor, through LocationInfo. When it is empty, no request is made and the callback gets
 * null. A reply whose status is not "2000000" is retried by calling syncClientInfo again, limited
 * by the retries counter. Network errors, non-200 replies and bad JSON give false without a retry,
 * and no dialog is shown.
 */
package net.galnelio.api;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

import net.vincent.utils.LocationInfo;

/**
 * 同步客户端信息
 */
public final class SyncClientInfoTask extends CompatAsyncTask {

    private String bUserId = "";
    private String session = "";

    private LocationInfo preferences;

    /**
     * Attempts allowed after the first one; each retry decrements it.
     */
    private int retries = 3;

    private ResultCallback callback;
    private Context context;

    public SyncClientInfoTask(Context context, String bUserId, ResultCallback callback) {
        super();
        this.bUserId = bUserId;
        this.callback = callback;
        this.context = context;
        preferences = new LocationInfo(this.context);
        // Read only here, so a session stored after construction is not seen by this task.
        session = preferences.getString("session", new String[]{""});
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Null rather than false marks the no-session case, so the callback can tell it apart from
        // a failed sync.
        if ("".equals(session)) {
            return null;
        }
        return syncClientInfo();
    }

    private Object syncClientInfo() {
        String url;
        HttpClient httpClient;
        HttpPost httpPost;
        HttpResponse httpResponse;
        HttpEntity entity;
        String strResult;
        int code;
        url = apiBase() + "/api/auth/syncClientInfo";
        httpPost = new HttpPost(url);
        httpClient = new DefaultHttpClient();
        httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        httpPost.setHeader("user_session", session);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("bUserId", bUserId));
        // The device value is fixed at "0" for every request from this task.
        params.add(new BasicNameValuePair("device", "0"));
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
                    String flag = jsonObject.optString("status");
                    // 同步未成功时重试，最多三次
                    if (!flag.equals("2000000")) {
                        // With retries at 3, the test passes at 3, 2 and 1 and fails at 0, so at
                        // most four requests go out before false is returned; each retry builds a
                        // fresh client and request.
                        return retries-- > 0 ? syncClientInfo() : false;
                    }
                    // True only when the status string matches.
                    return true;
                }

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Non-200 replies, empty bodies and exceptions end here without using the retry counter.
        return false;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
