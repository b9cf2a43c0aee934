/*
 * Loads the detail of one order by orderCode, sending the user session as a header, and turns the
 * reply's data object into an Order. fetchOrderDetail stores the Order it builds in the order
 * field and returns that field. The callback therefore sees either a filled Order or null. The
 * progress dialog from onPreExecute stays up until onPostExecute has handed the result to the
 * callback.
 */
package net.galnelio.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import greendao.Order;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取下单详情
 */
public final class ParkOrderDetailTask extends CompatAsyncTask {

    private String orderCode = "";

    protected String userSession = "";

    private Context context;

    private ResultCallback callback;
    private Dialog dialog = null;
    /**
     * Null until a reply with status "2000000" is parsed; fetchOrderDetail returns it whether or
     * not it was filled.
     */
    private Order order;

    public ParkOrderDetailTask(Context context, String orderCode, String userSession,
                               ResultCallback callback) {
        super();
        this.orderCode = orderCode;
        this.userSession = userSession;
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Dismisses any dialog left from an earlier onPreExecute on this instance.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Must follow show(), because AlertDialog lays out its own content when first shown and
        // would overwrite an earlier view.
        dialog.setContentView(R.layout.progressbar);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchOrderDetail();
    }

    private Order fetchOrderDetail() {
        String url;
        HttpClient httpClient;
        HttpPost httpPost;
        HttpResponse httpResponse;
        HttpEntity entity;
        String strResult;
        int code;
        url = apiBase() + "/api/my/order/detail";
        httpPost = new HttpPost(url);
        httpPost.setHeader("user_session", userSession);
        httpClient = new DefaultHttpClient();
        httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // orderCode is the only form field; the user is identified by the header set above.
        params.add(new BasicNameValuePair("orderCode", orderCode));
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
                    String status = jsonObject.optString("status");
                    // When the status differs, order has not been assigned, so the return below
                    // yields null, the same value as a transport failure.
                    if (status.equals("2000000")) {
                         // A missing or non-object data value gives null here; the first optString
                         // call then throws and the catch returns null.
                         JSONObject data = jsonObject.optJSONObject("data");
                         order = new Order();
                         // Absent text keys become empty strings, and absent id or uid become 0,
                         // through the opt defaults.
                         order.setOrderCode(data.optString("orderCode"));
                         order.setComment(data.optString("comment"));
                         order.setAppointTime(data.optString("appointTime"));
                         order.setPhone(data.optString("phone"));
                         order.setId(data.optLong("id"));
                         order.setUid(data.optLong("uid"));
                         order.setStatus(data.optString("status"));
                         order.setStatusName(data.optString("statusName"));
                         order.setName(data.optString("name"));
                         order.setLogo(data.optString("logo"));
                         order.setAddress(data.optString("address"));
                         order.setTotalPrice(data.optString("totalPrice"));
                         order.setDistance(data.optString("distance"));
                         order.setLocLng(data.optString("locLng"));
                         order.setLocLat(data.optString("locLat"));
                         order.setCreateTime(data.optString("createTime"));
                         order.setAppointPwd(data.optString("appointPwd"));
                         order.setAppointQcode(data.optString("appointQcode"));
                         order.setStartTime(data.optString("startTime"));
                         order.setEndTime(data.optString("endTime"));
                         // Only the size of comments is kept; a reply with three entries sets
                         // commentCount to 3. Without the key, commentCount is left unset.
                         JSONArray comments = data.optJSONArray("comments");
                         if (comments != null) {
							order.setCommentCount(comments.length());
						}
                    }
                    // This return sits inside the non-empty-body branch, so an empty body skips it
                    // and reaches the final null.
                    return order;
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
        if (callback != null) {
            // The callback receives the Order or null before the dialog is closed.
            callback.onResult(result);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
