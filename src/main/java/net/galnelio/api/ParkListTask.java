/*
 * Fetches parking lots near a user position from a caller-chosen endpoint path and turns them into
 * ParkingHighModel objects. fetchParkList posts userLat and userLng as form fields without a
 * session header. When the reply's status string is "2000000", it maps each element of the data
 * array into a model tagged with category "high". The filled parkingLots list goes to the
 * callback; every other outcome yields null. onPreExecute shows no progress dialog.
 */
package net.galnelio.api;

import android.app.Dialog;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import greendao.ParkingHighModel;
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
 * 获取停车场列表
 */
public final class ParkListTask extends CompatAsyncTask {

    private String userLat = "";
    private String userLng = "";
    private String extraParam = "";
    /**
     * Default path, replaced by the constructor's urlPath argument.
     */
    private String urlPath = "/api/park/recList";
    /**
     * Filled during fetchParkList and returned as is, so the callback receives this same list
     * instance.
     */
    private List<ParkingHighModel> parkingLots = new ArrayList<ParkingHighModel>();

    private Context context;
    private ResultCallback callback;
    private Dialog dialog = null;

    public ParkListTask(Context context, String extraParam, String userLat,
                        String userLng, String urlPath, ResultCallback callback) {
        super();
        this.userLat = userLat;
        this.userLng = userLng;
        this.extraParam = extraParam;
        this.callback = callback;
        this.context = context;
        this.urlPath = urlPath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchParkList();
    }

    private Object fetchParkList() {
        String url;
        HttpClient httpClient;
        HttpPost httpPost;
        HttpResponse httpResponse;
        HttpEntity entity;
        String strResult;
        int code;
        // The constructor's urlPath is appended to apiBase() unchanged.
        url = apiBase() + urlPath;
        httpPost = new HttpPost(url);
        httpClient = new DefaultHttpClient();
        httpPost.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Coordinates are sent as the strings given, with no parsing or range check.
        params.add(new BasicNameValuePair("userLat", userLat));
        params.add(new BasicNameValuePair("userLng", userLng));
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
                    // Any other status, including a reply with no status key (optString then gives
                    // ""), falls through to the null return.
                    if (status.equals("2000000")) {
						// If data is missing or not an array, optJSONArray returns null, length()
						// throws, and the generic catch turns that into a null result.
						JSONArray jsonArray = jsonObject.optJSONArray("data");
						for (int i = 0; i < jsonArray.length(); i++) {
							// An element that is not an object comes back null, so reading its
							// fields throws; one bad element makes the whole fetch return null
							// even though earlier lots were already added.
							JSONObject parkJsonObject = jsonArray.optJSONObject(i);
							ParkingHighModel parkingHighModel = new ParkingHighModel();
							// Missing keys read as 0 for the id and as empty strings for the text
							// fields, the defaults of optLong and optString.
							parkingHighModel.setId(parkJsonObject.optLong("id"));
							// The category is fixed for every lot from this request and is not
							// read from the reply.
							parkingHighModel.setCategory("high");
							parkingHighModel.setName(parkJsonObject.optString("name"));
							parkingHighModel.setType(parkJsonObject.optString("type"));
							parkingHighModel.setAddress(parkJsonObject.optString("address"));
							parkingHighModel.setPrice(parkJsonObject.optString("price"));
							parkingHighModel.setLocLng(parkJsonObject.optString("locLng"));
							parkingHighModel.setLocLat(parkJsonObject.optString("locLat"));
							parkingHighModel.setPhone(parkJsonObject.optString("phone"));
							parkingHighModel.setDistance(parkJsonObject.optString("distance"));
							parkingHighModel.setRemaining(parkJsonObject.optString("remaining"));
							parkingHighModel.setTotalCount(parkJsonObject.optString("totalCount"));
							parkingHighModel.setLogo(parkJsonObject.optString("logo"));
							parkingHighModel.setCreateTime(parkJsonObject.optString("createTime"));
							parkingHighModel.setStatus(parkJsonObject.optString("status"));
							parkingHighModel.setUname(parkJsonObject.optString("uname"));
							parkingHighModel.setFee(parkJsonObject.optString("fee"));
							parkingHighModel.setDeposit(parkJsonObject.optString("deposit"));
							parkingHighModel.setComment(parkJsonObject.optString("comment"));
							parkingLots.add(parkingHighModel);
						}
						// An empty data array still counts as a match and returns an empty list
						// rather than null.
						return parkingLots;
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
        // The callback gets a List of ParkingHighModel or null.
        if (callback != null) {
            callback.onResult(result);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
