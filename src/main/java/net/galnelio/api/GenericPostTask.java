/*
 * Sends a form POST to any path under apiBase(), with the caller's name-value pairs and session
 * header, and returns the reply as a JSONObject. showProgress makes the modal dialog optional.
 * Cancellation clears the stored context, and onPostExecute then skips the dismiss step. Calls go
 * through onPreExecute, then doInBackground via postJson, then onPostExecute, which reports to the
 * callback before touching the dialog.
 */
package net.galnelio.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import net.galnelio.R;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 普通httppost请求
 */
public final class GenericPostTask extends CompatAsyncTask {
	private Context context;
	private boolean showProgress = false;
	private ResultCallback callback;
	private String userSession = "";
	/**
	 * Appended unchanged to apiBase() to form the URL; no separator is added between them.
	 */
	protected String path = "";
	/**
	 * Used as given as the form body; this class does not copy or check it.
	 */
	protected List params = null;
	private Dialog progressDialog = null;

	public GenericPostTask(Context ctx, String userSession, String path, List params,
			boolean showProgress, ResultCallback callback) {
		this.callback = callback;
		this.context = ctx;
		this.userSession = userSession;
		this.showProgress = showProgress;
		this.params = params;
		this.path = path;
	}

	protected final void onCancelled() {
		super.onCancelled();
		// The context is cleared because onPostExecute checks it before dismissing the dialog.
		if (this.context != null)
			this.context = null;
	}

	protected final void onCancelled(Object result) {
		super.onCancelled(result);
		if (this.context != null)
			this.context = null;
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		// With showProgress false no dialog is built, so progressDialog stays null and the later
		// dismiss step does nothing.
		if (this.showProgress) {
			
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			progressDialog = new AlertDialog.Builder(context).create();
			progressDialog.show();
			progressDialog.setContentView(R.layout.dialog_progress);
			progressDialog.setCanceledOnTouchOutside(false);
		}
	}

	protected final Object doInBackground(Object[] params) {

		return postJson();
	}

	private JSONObject postJson() {

		try {
			String storeUrl = apiBase() + path;
			HttpPost httpPost = new HttpPost(storeUrl);
			//设置header
			httpPost.setHeader("user_session", this.userSession);
			//设置超时时间为5s
			httpPost.getParams().setParameter("http.connection.timeout", 5000);
			//设置参数
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);
			// Any non-200 status skips parsing and reaches the null return.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				String resultStr = EntityUtils.toString(entity);
				// An empty or non-JSON body throws here, and the catch below turns it into a null
				// result.
				JSONObject jsonObject = new JSONObject(resultStr);

				return jsonObject;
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

		if (callback != null)
			callback.onResult(result);
		// The dismiss step is wrapped so that an exception while dismissing is only printed and
		// does not escape after the callback has run.
		try {
			if (context != null && progressDialog != null && progressDialog.isShowing()) 
				progressDialog.dismiss();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
