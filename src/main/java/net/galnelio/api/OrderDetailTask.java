/*
 * Loads one order's details by order code and maps the server's JSON onto a
 * greendao.WashOrderDetail entity, showing a spinner dialog meanwhile. onPreExecute opens the
 * dialog. fetchOrderDetail posts orderCode with the session header and fills the entity from the
 * data object only when the reply's status field is "2000000". onPostExecute passes the entity or
 * null to the listener and closes the dialog. Several JSON keys are stored through setters with
 * unrelated names, for example phone into memo and address into remark, so anyone reading the
 * entity must follow the mapping below.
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
import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderDetailTask extends CompatAsyncTask {

    private String orderCode = "";
    protected String sessionToken = "";
    /**
     * Stays null until a successful reply is parsed, which makes it the value returned when the
     * status check fails.
     */
    private greendao.WashOrderDetail order;
    private Context context;
    private Dialog progressDialog = null;
    private ResultCallback listener;

    public OrderDetailTask(Context c, String orderCode, String session, 
            ResultCallback listener) {
        this.orderCode = orderCode;
        this.sessionToken = session;
        this.listener = listener;
        context = c;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Any earlier dialog is dismissed first so that only one spinner belongs to this task.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // show() comes before setContentView because AlertDialog sets up its own content when
        // first shown and would overwrite a view set earlier.
        progressDialog = new AlertDialog.Builder(context).create();
        progressDialog.show();
        progressDialog.setContentView(R.layout.pro_dialog_view);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchOrderDetail();
    }

    /**
     * Returns null on a non-200 reply, an empty body, a status other than "2000000", or any thrown
     * exception, including a JSON parse error. Otherwise it returns the filled entity.
     */
    private greendao.WashOrderDetail fetchOrderDetail() {
        try {
            HttpPost httpPost = new HttpPost(apiBase() + "/api/my/order/detail");
            httpPost.setHeader("user_session", this.sessionToken);
            // 设置连接超时时间为5秒
            httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("orderCode", this.orderCode));
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));

            HttpResponse response = new DefaultHttpClient().execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                /* 读返回数据 */
                String strResult = EntityUtils.toString(response.getEntity());
                if (!"".equals(strResult)) {
                    JSONObject jsonObject = new JSONObject(strResult);
                    // optString gives "" when status is missing, so an absent status is handled
                    // like any other non-success code and the still-null order is returned.
                    if (jsonObject.optString("status").equals("2000000")) {
                        // If data is absent, optJSONObject returns null and the first setter
                        // throws a NullPointerException, which the last catch turns into a null
                        // result.
                        JSONObject item = jsonObject.optJSONObject("data");
                            order = new greendao.WashOrderDetail();
                            order.setOrderNo(item.optString("orderCode"));
                            order.setAttachment(item.optString("comment"));
                            order.setItemCode(item.optString("appointTime"));
                            order.setMemo(item.optString("phone"));
                            // optLong yields 0 for a missing or non-numeric id instead of failing.
                            // The same holds for uid and sid below.
                            order.setStaffId(Long.valueOf(item.optLong("id")));
                            order.setServiceId(Long.valueOf(item.optLong("uid")));
                            order.setTag(item.optString("status"));
                            order.setSource(item.optString("statusName"));
                            order.setStaffName(item.optString("name"));
                            order.setStatus(item.optString("logo"));
                            order.setRemark(item.optString("address"));

                            // Prices, coordinates and times are copied as strings, so a numeric
                            // 35.5 in the JSON is stored as the text "35.5".
                            order.setUpdateTime(item.optString("totalPrice"));
                            order.setUnitName(item.optString("sName"));

                            order.setUnitPrice(item.optString("sPrice"));
                            order.setItemId(Long.valueOf(item.optLong("sid")));
                            order.setCreateTime(item.optString("distance"));
                            order.setCreator(item.optString("locLng"));
                            order.setModifier(item.optString("locLat"));
                            order.setNote(item.optString("createTime"));
                            order.setItemName(item.optString("appointPwd"));
                            order.setItemSpec(item.optString("appointQcode"));
                            order.setItemCode(item.optString("appointTime"));
                            // Only the number of entries in comments is kept, not their contents.
                            // When comments is missing, the count is left unset on the entity.
                            JSONArray jsonArray = item.optJSONArray("comments");
                            if (jsonArray != null) {
                                order.setCount(Integer.valueOf(jsonArray.length()));
                            }
                    }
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
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (listener != null) {
            listener.onResult(result);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
