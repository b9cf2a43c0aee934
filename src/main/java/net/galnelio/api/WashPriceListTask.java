/*
 * Loads wash offers around a given latitude and longitude from the price-list endpoint and returns
 * them as greendao.WashPrice entities, with no dialog and no session header. fetchWashPriceList
 * posts userLat and userLng. Only when the reply's status is "2000000" does it convert each
 * element of the data array, tagging each entity with code "low". onPostExecute passes the list,
 * or null on any failure, to the listener on the UI thread.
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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WashPriceListTask extends CompatAsyncTask {

    /**
     * Posted verbatim as userLat and userLng form fields and encoded as UTF-8.
     */
    private String userLat = "";
    private String userLng = "";
    /**
     * Built up by the loop and returned directly, so the listener receives this instance.
     */
    private List<greendao.WashPrice> washList = new ArrayList<greendao.WashPrice>();
    @SuppressWarnings("unused")
    private Context context;
    private Dialog progressDialog = null;
    private ResultCallback listener;

    public WashPriceListTask(Context c, 
            String userLat, String userLng,
            ResultCallback listener) {
        this.userLat = userLat;
        this.userLng = userLng;
        this.listener = listener;
        context = c;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchWashPriceList();
    }

    private Object fetchWashPriceList() {
        try {
            HttpPost httpPost = new HttpPost(apiBase() + "/api/wash/priList");
            // 设置连接超时时间为5秒
            httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("userLat", this.userLat));
            nvps.add(new BasicNameValuePair("userLng", this.userLng));
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));

            HttpResponse response = new DefaultHttpClient().execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                /* 读返回数据 */
                String strResult = EntityUtils.toString(response.getEntity());
                if (!"".equals(strResult)) {
                    JSONObject jsonObject = new JSONObject(strResult);
                    // optString returns "" for a missing status, so a reply without one is treated
                    // as a failure and null is returned.
                    if (jsonObject.optString("status").equals("2000000")) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // If data is missing, or an element is not an object, a
                        // NullPointerException is thrown inside the loop. The catch then discards
                        // everything gathered so far and returns null.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            greendao.WashPrice price =
                                    new greendao.WashPrice();
                            // A missing or non-numeric id becomes 0 through optLong rather than
                            // raising an error.
                            price.setPriceId(Long.valueOf(item.optLong("id")));
                            // The constant "low" is stored as the code on every entity from this
                            // endpoint, where the nearby and recommend tasks store "nearest" and
                            // "high".
                            price.setCode("low");
                            price.setName(item.optString("name"));
                            price.setTitle(item.optString("type"));
                            // Keys go into setters with different names: createTime into status,
                            // status into createTime, price into unitPrice, and the two
                            // coordinates into finalPrice and validFrom. Code that reads these
                            // entities back must use this same mapping.
                            price.setStatus(item.optString("createTime"));
                            price.setCarType(item.optString("logo"));
                            price.setCreateTime(item.optString("status"));
                            price.setServiceType(item.optString("address"));
                            price.setUnitPrice(item.optString("price"));
                            price.setFinalPrice(item.optString("locLng"));
                            price.setValidFrom(item.optString("locLat"));
                            price.setDiscount(item.optString("distance"));
                            price.setMemo(item.optString("fee"));
                            price.setExtra(item.optString("deposit"));
                            price.setRemark(item.optString("comment"));
                            washList.add(price);
                        }
                        // A status of "2000000" with an empty data array returns an empty list,
                        // not null.
                        return washList;
                    }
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
