/*
 * Fetches the parks nearest a user position by posting userLat and userLng to a caller-chosen path
 * under apiBase(), and converts each entry of the reply's data array into a NearbyParkInfo tagged
 * with category nearest. onPreExecute creates no dialog, so progressDialog stays null and
 * onPostExecute only forwards the result to callback. doInBackground returns the list of parks, or
 * null for a non-200 reply, an empty body, a status other than 2000000, or any exception while
 * sending or parsing.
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

import greendao.NearbyParkInfo;

public final class NearestParkListTask extends CompatAsyncTask {

    private ResultCallback callback;

    private Context context;

    private String userLat = "";

    private String userLng = "";
    
    /**
     * Overwritten by every call to the constructor, so the request goes to the path argument, not
     * to this default.
     */
    private String path = "/api/park/recList";

    private Dialog progressDialog = null;

    /**
     * Returned directly as the result; parks are appended, so a second fetch on the same instance
     * would add to the first.
     */
    private List parks = new ArrayList();

    public NearestParkListTask(Context context, String userLat,
            String userLng, String path, ResultCallback callback) {
        this.userLat = userLat;
        this.userLng = userLng;
        this.callback = callback;
        this.context = context;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchParkList();
    }

    private Object fetchParkList() {
        try {
            // The caller's path is concatenated to apiBase() exactly as given.
            String url = apiBase() + this.path;
            HttpPost httppost = new HttpPost(url);

            httppost.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 5000); // 超时设置

            // 添加参数
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // Latitude and longitude go out as plain strings, unvalidated.
            nvps.add(new BasicNameValuePair("userLat", userLat));
            nvps.add(new BasicNameValuePair("userLng", userLng));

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
                    // A missing status reads as an empty string and fails this test like any other
                    // value, leading to return null.
                    if (jsonObject.optString("status").equals("2000000")) {
                        // optJSONArray returns null when data is absent or not an array, and the
                        // length() call below then throws, turning the result into null.
                        JSONArray contents = jsonObject.optJSONArray("data");

                        for (int i = 0; i < contents.length(); i++) {
                            // An element that is not an object yields null and the next setter
                            // call throws, discarding every park parsed so far.
                            JSONObject content = contents.optJSONObject(i);
                            NearbyParkInfo park = new NearbyParkInfo();
                            
                            // Missing numeric id becomes 0 and missing text fields become empty
                            // strings, so a sparse entry still yields a NearbyParkInfo.
                            park.setId(content.optLong("id"));
                            // Set to the constant nearest for every entry, independent of the
                            // reply.
                            park.setCategory("nearest");
                            park.setName(content.optString("name"));
                            park.setType(content.optString("type"));
                            park.setAddress(content.optString("address"));
                            park.setPrice(content.optString("price"));
                            park.setLocLng(content.optString("locLng"));
                            park.setLocLat(content.optString("locLat"));
                            park.setPhone(content.optString("phone"));
                            park.setDistance(content.optString("distance"));
                            park.setRemaining(content.optString("remaining"));
                            park.setTotalCount(content.optString("totalCount"));
                            park.setLogo(content.optString("logo"));
                            park.setCreateTime(content.optString("createTime"));
                            park.setStatus(content.optString("status"));
                            park.setUname(content.optString("uname"));
                            park.setFee(content.optString("fee"));
                            park.setDeposit(content.optString("deposit"));
                            park.setComment(content.optString("comment"));
                            parks.add(park);
                        }
                        // With an empty data array the empty list is returned, distinct from the
                        // null failure value.
                        return parks;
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
