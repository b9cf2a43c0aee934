/*
 * Loads the user's parking orders: it posts position, a timestamp and a status filter to the order
 * list endpoint with the session in a user_session header, and turns each entry of data.list into
 * an OrderInfo. Each order is also tagged with a status group derived from the filter the task was
 * built with. doInBackground returns the list, which is empty when the reply status is not 2000000
 * or the list is absent, and null only for a non-200 reply, an empty body or an exception;
 * onPostExecute hands the result it receives to callback.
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import greendao.OrderInfo;

public final class ParkOrderListTask extends CompatAsyncTask {

    private ResultCallback callback;

    private Context context;

    private String userLat = "";

    private String userLng = "";

    private String timestamp = "";

    private String statusName = "";

    private String userSession = "";

    private Dialog progressDialog = null;

    private List orders = new ArrayList();

    /**
     * Parameter order puts longitude before latitude, while the fields and the form list latitude
     * first.
     */
    public ParkOrderListTask(Context context, String userLng, String userLat,
            String timestamp, String statusName, String userSession,
            ResultCallback callback) {
        this.userLat = userLat;
        this.userLng = userLng;
        this.timestamp = timestamp;
        this.statusName = statusName;
        this.callback = callback;
        this.context = context;
        this.userSession = userSession;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchOrders();
    }

    private List fetchOrders() {
        try {
            String url = apiBase() + "/api/my/order/parkList";
            HttpPost httppost = new HttpPost(url);

            // userSession is sent as given; an empty string still produces the header.
            httppost.setHeader("user_session", userSession);

            httppost.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 5000); // 超时设置

            // 添加参数
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("userLat", userLat));
            nvps.add(new BasicNameValuePair("userLng", userLng));
            // All four form values are sent verbatim as strings.
            nvps.add(new BasicNameValuePair("timestamp", timestamp));
            nvps.add(new BasicNameValuePair("statusName", this.statusName));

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
                    // A non-matching status skips parsing but still reaches return orders below,
                    // so the caller gets an empty list rather than null.
                    if (jsonObject.optString("status").equals("2000000")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // If data is absent, data is null and this call throws, giving a null
                        // result through the catch.
                        JSONArray contents = data.optJSONArray("list");

                        // A missing or empty list leaves orders empty without an exception.
                        if (contents != null && contents.length() > 0) {
                            for (int i = 0; i < contents.length(); i++) {
                                JSONObject content = contents
                                        .optJSONObject(i);
                                OrderInfo info = new OrderInfo();

                                info.setOrderCode(content.optString("orderCode"));
                                // optLong gives 0 for a missing id; text fields default to empty
                                // strings.
                                info.setId(content.optLong("id"));
                                info.setLogo(content.optString("logo"));
                                info.setCreateTime(content
                                        .optString("createTime"));
                                info.setDistance(content
                                        .optString("distance"));
                                info.setStatus(content.optString("status"));
                                info.setAddress(content.optString("address"));
                                info.setName(content.optString("name"));
                                info.setLocLng(content.optString("locLng"));
                                info.setLocLat(content.optString("locLat"));
                                info.setTotalPrice(content.optString("totalPrice"));
                                info.setReturnStatus(content.optString("returnStatus"));
                                info.setReturnRefundStatus(content.optString("returnRefundStatus"));
                                
                                // Maps the filter to a group label: empty gives ALL, TOPAY gives
                                // NOPAY, TOUSE gives ING, TORECV gives NOCOM, and any other value,
                                // including null, leaves the group unset. Every order in one
                                // result gets the same label, since it depends only on the task's
                                // filter.
                                if("".equals(this.statusName)) {
                                    info.setStatusGroup("ALL");
                                } else if("TOPAY".equals(this.statusName)) {
                                    info.setStatusGroup("NOPAY");
                                } else if("TOUSE".equals(this.statusName)) {
                                    info.setStatusGroup("ING");
                                } else if("TORECV".equals(this.statusName)) {
                                    info.setStatusGroup("NOCOM");
                                }
                                orders.add(info);
                            }
                        }
                    }
                    // Reached for every 200 reply whose body parses as a JSON object, whatever its
                    // status field.
                    return orders;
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
            callback.onResult(result);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
