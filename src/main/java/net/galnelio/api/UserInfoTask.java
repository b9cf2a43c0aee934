/*
 * Fetches a user's details by uid as a background task with no progress dialog and returns the
 * parsed JSON through a callback. fetchUserInfo posts the uid as a form field with the session
 * header and turns a 200 reply with a non-empty body into a JSONObject. onPostExecute passes that
 * object, or null, to the listener on the UI thread.
 */
package net.galnelio.api;

import android.app.Dialog;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public final class UserInfoTask extends CompatAsyncTask {

    /**
     * Sent as-is in the uid form field. An empty string is posted as an empty value, not left out.
     */
    private String uid = "";
    private String sessionToken = "";
    @SuppressWarnings("unused")
    private Context context;
    private Dialog progressDialog = null;
    private ResultCallback listener;

    public UserInfoTask(Context c, String uid, String session,
            ResultCallback listener) {
        this.uid = uid;
        this.sessionToken = session;
        this.listener = listener;
        context = c;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchUserInfo();
    }

    /**
     * Only a 200 reply with a non-empty body yields a result. Every other path, including
     * exceptions, which are only printed, falls through to null.
     */
    private Object fetchUserInfo() {
        try {
            HttpPost httpPost = new HttpPost(apiBase() + "/api/user/info");
            httpPost.setHeader("user_session", this.sessionToken);
            // 设置连接超时时间为5秒
            httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // The form is encoded as UTF-8, so a uid with spaces or non-ASCII characters is sent
            // percent-escaped rather than raw.
            nvps.add(new BasicNameValuePair("uid", this.uid));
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
        // Any status value inside the JSON is left for the listener to check.
        if (listener != null) {
            listener.onResult(result);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
