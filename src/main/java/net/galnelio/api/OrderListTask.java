/*
 * Fetches one page of merchant orders and turns each JSON entry into a BusinessOrder tagged with
 * the requested list type. fetchOrders posts count, timestamp and type with the session header,
 * parses the reply and fills the orders field, which doInBackground returns for the callback. The
 * result is a List on any parsed reply, possibly empty, or null when the request or parsing fails.
 * No progress dialog is created here.
 */
package net.galnelio.api;

import android.app.Dialog;
import android.content.Context;

import greendao.BusinessOrder;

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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商家端订单列表请求
 */
public final class OrderListTask extends CompatAsyncTask {
	private Context context;
	private ResultCallback callback;
	/**
	 * These defaults are always replaced by the constructor, and count takes the pageSize
	 * argument.
	 */
	private String count = "20";
	private String timestamp = "";
	private String type = "0";
	private String userSession = "";
	/**
	 * Holds the parsed orders and is itself the returned list; each parsed entry is appended to
	 * it.
	 */
	private List orders = new ArrayList();
	private Dialog progressDialog = null;

	/**
	 * Argument order is type, pageSize, timestamp, userSession; pageSize is stored in count.
	 */
	public OrderListTask(Context context, String type, String pageSize,
			String timestamp,String userSession, ResultCallback callback) {
		this.timestamp = timestamp;
		this.count = pageSize;
		this.type = type;
		this.callback = callback;
		this.context = context;
		this.userSession = userSession;
	}

	protected final void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchOrders();
	}

	private List fetchOrders() {
		try {
			HttpPost httpPost = new HttpPost(apiBase() + "/api/merchant/orders");
			httpPost.setHeader("user_session", this.userSession);
			httpPost.getParams().setParameter("http.connection.timeout", 5000);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("count", this.count));
			nameValuePairs.add(new BasicNameValuePair("timestamp", this.timestamp));
			nameValuePairs.add(new BasicNameValuePair("type", this.type));
			
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				String resultStr = EntityUtils.toString(entity);
				if (!"".equals(resultStr)) {
					JSONObject jsonObject = new JSONObject(resultStr);
					// Parsing happens only when status is the string "2000000". Any other status
					// still returns the empty orders list below, not null.
					if (jsonObject.optString("status").equals("2000000")) {
						// If data is missing, the next line throws a NullPointerException, which
						// the last catch turns into a null result.
						JSONObject data = jsonObject.optJSONObject("data");
						JSONArray jsonArray = data.optJSONArray("list");
						// A missing or empty list leaves orders empty, and that empty list is
						// returned.
						if(jsonArray != null && jsonArray.length() > 0){
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.optJSONObject(i);
								BusinessOrder order = new BusinessOrder();
								order.setOrderCode(object.optString("orderCode"));
								// For absent keys optInt gives 0 and optString gives "", so
								// missing fields never throw.
								order.setOrderType(object.optInt("orderType"));
								order.setFace(object.optString("face"));
								order.setNickname(object.optString("nickname"));
								order.setPhone(object.optString("phone"));
								order.setStatus(object.optString("status"));
								order.setTotalPrice(object.optString("totalPrice"));
								order.setAppointTime(object.optString("appointTime"));
								order.setCreateTime(object.optString("createTime"));
								order.setSname(object.optString("sname"));
								// Only types "0", "2" and "3" are copied into listType. For type
								// "1", this code leaves listType unset on each order.
								if("0".equals(type)){
									order.setListType("0");
								}else if("2".equals(type)){
									order.setListType("2");
								}else if("3".equals(type)){
									order.setListType("3");
								}
								this.orders.add(order);
							}
						}
					}
					// Reached for every non-empty 200 body that parses as a JSON object, whatever
					// its status value.
					return this.orders;
				}

			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null means a non-200 status, an empty body, a network error or a parse failure.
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
