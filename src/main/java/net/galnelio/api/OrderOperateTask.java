/*
 * Sends an order code and an operation flag under the user's session to the order-operate
 * endpoint, showing a modal progress dialog meanwhile. onPreExecute builds the dialog and
 * doInBackground delegates to operateOrder. onPostExecute gives the parsed JSON reply, or null, to
 * the callback and then dismisses the dialog.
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
 * 订单状态修改请求
 */
public final class OrderOperateTask extends CompatAsyncTask {
	private Context context;
	private ResultCallback callback;
	private String orderCode = "";
	/**
	 * Sent unchanged as the flag field; the constructor always replaces the "0" default.
	 */
	private String flag = "0";
	private String userSession = "";
	private Dialog progressDialog = null;

	public OrderOperateTask(Context context, String orderCode,String flag,String userSession, ResultCallback callback) {
		this.orderCode = orderCode;
		this.flag = flag;
		this.callback = callback;
		this.context = context;
		this.userSession = userSession;
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		// Dismisses a dialog left by an earlier onPreExecute on this instance before a new one is
		// made.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new AlertDialog.Builder(context).create();
		progressDialog.show();
		// Applied after show() so the layout replaces the content the AlertDialog sets up when
		// shown.
		progressDialog.setContentView(R.layout.dialog_progress);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return operateOrder();
	}

	private JSONObject operateOrder() {
		try {
			HttpPost httpPost = new HttpPost(apiBase() + "/api/merchant/orderOperate");
			httpPost.setHeader("user_session", this.userSession);
			// Limits only connection setup, in milliseconds.
			httpPost.getParams().setParameter("http.connection.timeout", 5000);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("orderCode", this.orderCode));
			// Both fields go into one UTF-8 form body, so codes A1 and flag 1 are sent as
			// orderCode=A1&flag=1.
			nameValuePairs.add(new BasicNameValuePair("flag", this.flag));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				String resultStr = EntityUtils.toString(entity);
				// An empty 200 body returns null without parsing. A body that is not a JSON object
				// throws and is also caught as null.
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
		// Reached on a non-200 status, an empty body or any caught exception.
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (callback != null)
			callback.onResult(result);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

	}
}
