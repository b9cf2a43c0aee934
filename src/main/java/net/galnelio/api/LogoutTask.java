/*
 * Logs the current session out by posting an empty form to the logout endpoint with the stored
 * session in a user_session header, and always shows a progress dialog while it runs. onPreExecute
 * shows the dialog, doInBackground calls logout(), and onPostExecute forwards the parsed JSON
 * reply, or null on a non-200 status, an empty body or any exception, to callback and then
 * dismisses the dialog.
 */
package net.galnelio.api;

import android.app.AlertDialog;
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
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import net.galnelio.R;
import net.vincent.utils.LocationInfo;

public final class LogoutTask extends CompatAsyncTask {

    private ResultCallback callback;

    private Context context;

    private Dialog progressDialog = null;

    public LogoutTask(Context context, ResultCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Clears any dialog from an earlier run before creating a new one; setContentView follows
        // show() because the AlertDialog's own layout is installed on first show.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new AlertDialog.Builder(context).create();
        progressDialog.show();
        progressDialog.setContentView(R.layout.progressbar);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return logout();
    }

    private Object logout() {
        try {
            String url = apiBase() + "/api/auth/logout";
            HttpPost httppost = new HttpPost(url);

            httppost.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 5000); // 超时设置
            // The header value is what LocationInfo returns for the key session, with an empty
            // string passed as the fallback argument.
            httppost.setHeader("user_session", new LocationInfo(context).getString("session", new String[]{""}));

            // 添加参数
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // The list stays empty, so the body is an empty form and only the header identifies
            // the session.
            httppost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
            // 发送请求
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpresponse = httpClient.execute(httppost);
            // 收取返回信息
            if (httpresponse.getStatusLine().getStatusCode() == 200) {
                String response = EntityUtils.toString(httpresponse
                        .getEntity());
                if (!"".equals(response)) {
                    JSONObject jsonObject = new JSONObject(response);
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

        // A null callback skips delivery; the dialog is still dismissed.
        if (callback != null) {
            callback.onResult(result);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
