/*
 * Submits feedback text under the user's session and returns the parsed JSON reply to the callback
 * while a modal progress dialog is shown. onPreExecute creates the dialog, doInBackground runs
 * submitFeedback, and onPostExecute hands over the result before dismissing the dialog.
 * progressDialog is the state that links the first step to the last.
 */
package net.galnelio.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import net.galnelio.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public final class FeedbackTask extends CompatAsyncTask {
	private Context context;
	private ResultCallback callback;
	private String content = "";
	private String userSession = "";
	private Dialog progressDialog = null;

	public FeedbackTask(Context context, String userSession,String content, ResultCallback callback) {
		this.content = content;
		this.userSession = userSession;
		this.callback = callback;
		this.context = context;
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		// Dismisses any dialog left from an earlier onPreExecute on this instance, so two are
		// never stacked.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new AlertDialog.Builder(context).create();
		progressDialog.show();
		// The layout is applied after show(), so it replaces the content the AlertDialog puts in
		// place when shown.
		progressDialog.setContentView(R.layout.dialog_progress);
		// Outside touches do not close it; it stays until onPostExecute dismisses it.
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		
		return submitFeedback();
	}

	private Object submitFeedback() {
		try {
			HttpPost httpPost = new HttpPost(apiBase() + "/api/my/feedback/create");
			httpPost.setHeader("user_session", this.userSession);
			// Limits only the connection attempt, in milliseconds, not the wait for the reply.
			httpPost.getParams().setParameter("http.connection.timeout", 5000);
			List nameValuePairs = new ArrayList();
			// UrlEncodedFormEntity encodes this in UTF-8, so a space becomes + and each non-ASCII
			// character becomes percent-escaped bytes.
			nameValuePairs.add(new BasicNameValuePair("content", this.content));
			
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				String resultStr = EntityUtils.toString(entity);
				// An empty 200 body returns null without trying to parse it. A non-empty body that
				// is not a JSON object throws and also ends as null.
				if (!"".equals(resultStr)) {
					JSONObject jsonObject = new JSONObject(resultStr);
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

		// Runs before the dialog is dismissed, and also when the result is null.
		if (callback != null)
			callback.onResult(result);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

	}
}
