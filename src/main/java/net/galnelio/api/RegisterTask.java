/*
 * Registers a new account by posting phone, password and the verification code to the register
 * endpoint, then gives the parsed JSON reply to the callback. No session header is sent. A
 * progress dialog covers the request from onPreExecute until onPostExecute has delivered the
 * result. Null stands for a non-200 status, an empty body, an unparsable body or an I/O error.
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
 * 用户注册
 */
public final class RegisterTask extends CompatAsyncTask {

	private String phone = "";
	/**
	 * Verification code text; inside register() a local int named code, which holds the HTTP
	 * status, shadows it.
	 */
	private String code = "";
	private String password = "";
	private Context context;
	
	private ResultCallback callback;
	private Dialog dialog = null;

	/**
	 * Parameters come in the order phone, password, code, which differs from the field order, so
	 * callers must pass the password before the code.
	 */
	public RegisterTask(Context context, String phone, String password, String code, ResultCallback callback) {
		super();
		this.phone = phone;
		this.password = password;
		this.code = code;
		this.callback = callback;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Any dialog still held from an earlier onPreExecute call is dismissed first.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		// Set after show() since AlertDialog installs its own layout on first show and would
		// replace this view.
		dialog.setContentView(R.layout.progressbar);
		dialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return register();
	}

	private Object register() {
		String url;
        HttpClient httpClient;
        HttpPost httpPost;
        HttpResponse httpResponse;
        HttpEntity entity;
        String strResult;
        int code;
        url = apiBase() + "/api/auth/register";
        httpPost = new HttpPost(url);
        httpClient = new DefaultHttpClient();
        httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("password", password));
        // this.code is needed here, because a bare code would name the local int declared above
        // and would not compile.
        params.add(new BasicNameValuePair("code", this.code));
        
        UrlEncodedFormEntity entityRequest;
        try {
            entityRequest = new UrlEncodedFormEntity(params, HTTP.UTF_8);  
            httpPost.setEntity(entityRequest);
            httpResponse = httpClient.execute(httpPost);
            
            // From here on the local code holds the HTTP status, not the verification code.
            code = httpResponse.getStatusLine().getStatusCode();
            if (code == HttpStatus.SC_OK) {
                entity = httpResponse.getEntity();
                strResult = EntityUtils.toString(entity);
                // The reply is returned without checking its status, so the callback decides
                // whether registration succeeded.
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
        // The callback gets the JSONObject or null; the dialog is dismissed after it returns.
        if (callback != null) {
        	callback.onResult(result);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
