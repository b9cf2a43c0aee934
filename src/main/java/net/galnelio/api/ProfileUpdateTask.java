/*
 * Sends a profile change (real name, nickname and sex) to the server as a form POST in the
 * background and hands the parsed JSON reply to a callback. onPreExecute shows a modal loading
 * dialog, doInBackground runs the request, and onPostExecute passes the result on and then closes
 * the dialog. The request values are instance state set once by the constructor, so each task
 * object carries exactly one request.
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

public final class ProfileUpdateTask extends CompatAsyncTask {

	private String userSession = "";
	private String nickname = "";
	private String realname = "";
	private String sex = "";
	private ResultCallback callback;
	private Context context;
	/**
	 * Null until onPreExecute builds it; onPostExecute dismisses it only while it is still
	 * showing.
	 */
	private Dialog progressDialog = null;

	public ProfileUpdateTask(Context aContext, String aSesson, String aName,
							 String aNickname, String aSex, ResultCallback aCallback) {

		userSession = aSesson;
		realname = aName;
		nickname = aNickname;
		sex = aSex;
		callback = aCallback;
		context = aContext;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Guards against a dialog left over from an earlier run of this same object; normally null
		// here.
		if (null != progressDialog) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new AlertDialog.Builder(context).create();
		// show() comes before setContentView because an AlertDialog installs its own layout when
		// it is first shown, which would replace a layout set earlier.
		progressDialog.show();
		progressDialog.setContentView(R.layout.loading_progress);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return updateProfile();
	}

	/**
	 * Returns a JSONObject only for HTTP 200 with a non-empty body. A different status, an empty
	 * body, a network error or a body that is not valid JSON all give null, so the callback must
	 * handle null.
	 */
	private Object updateProfile() {

		JSONObject jsonObject;
		try {
			HttpPost post = new HttpPost(apiBase() + "/api/my/profile/update");

			post.setHeader("user_session", userSession);
			// Limits only connection setup to 5000 ms; no read timeout is set here.
			post.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
					5000);
			List<NameValuePair> list= new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("realname", realname));
			list.add(new BasicNameValuePair("nickname", nickname));
			list.add(new BasicNameValuePair("sex", sex));
			// Fields are URL-encoded as UTF-8, so a nickname with non-ASCII characters is sent as
			// percent-encoded UTF-8 bytes.
			post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));

			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				String jsonData = EntityUtils.toString(response.getEntity());
				if (!"".equals(jsonData)) {
					jsonObject = new JSONObject(jsonData);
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
		// The callback runs before the dialog is dismissed and receives null on any failure.
		if (null != callback) {
			callback.onResult(result);
		}
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
