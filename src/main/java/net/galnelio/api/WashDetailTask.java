/*
 * Fetches one car wash's details by id and stores them locally through the three DAOs passed in,
 * returning the built WashDetailModel. doInBackground calls fetchDetail(), which posts the id,
 * checks for status 2000000, builds the model from data and its nested address object, and writes
 * one row per image and per service, linked by the wash id, before writing the model itself. A
 * progress dialog is shown in onPreExecute and dismissed in onPostExecute after callback receives
 * the model, or null on any failure.
 */
package net.galnelio.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import greendao.WashDetailImgModel;
import greendao.WashDetailImgModelDao;
import greendao.WashDetailModel;
import greendao.WashDetailModelDao;
import greendao.WashDetailServiceModel;
import greendao.WashDetailServiceModelDao;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WashDetailTask extends CompatAsyncTask {

    private ResultCallback callback;

    private Context context;

    /**
     * Supplied by the caller; this task only inserts through them and never reads.
     */
    private WashDetailModelDao modelDao;

    private WashDetailImgModelDao imgDao;

    private WashDetailServiceModelDao serviceDao;

    /**
     * Sent as the form field id; the stored rows take their wash id from the id in the reply, not
     * from this string.
     */
    private String id = "";

    private Dialog progressDialog = null;

    public WashDetailTask(Context context, String id,
            WashDetailModelDao modelDao, WashDetailImgModelDao imgDao,
            WashDetailServiceModelDao serviceDao, ResultCallback callback) {

        this.id = id;
        this.callback = callback;
        this.context = context;
        this.imgDao = imgDao;
        this.modelDao = modelDao;
        this.serviceDao = serviceDao;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Any earlier dialog is dismissed first; show() precedes setContentView so the
        // AlertDialog's own layout, installed on first show, does not replace progressbar.
        progressDialog = new AlertDialog.Builder(context).create();
        progressDialog.show();
        progressDialog.setContentView(R.layout.progressbar);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchDetail();
    }

    private WashDetailModel fetchDetail() {
        try {
            String url = apiBase() + "/api/wash/detail";
            HttpPost httppost = new HttpPost(url);

            httppost.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 5000); // 超时设置

            // 添加参数
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("id", id));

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
                    if (jsonObject.optString("status").equals("2000000")) {
                        // If data is absent this is null and the next call on it throws, so
                        // nothing is stored and the result is null.
                        JSONObject data = jsonObject.optJSONObject("data");

                        WashDetailModel model = new WashDetailModel();
                        // optLong gives 0 when id is absent, and that 0 then becomes the wash id
                        // on the model and on every image and service row.
                        long washId = data.optLong("id");
                        model.setId(washId);
                        model.setName(data.optString("name"));
                        model.setPrice(data.optString("price"));
                        model.setPhone(data.optString("phone"));
                        model.setComment(data.optString("comment"));
                        model.setDesc(data.optString("desc"));
                        model.setLocLng(data.optString("locLng"));
                        model.setLocLat(data.optString("locLat"));

                        // If address is missing, address is null and the next line throws, so
                        // nothing from this reply is stored and the result is null.
                        JSONObject address = data.optJSONObject("address");
                        model.setProvince(address.optString("province"));
                        model.setProvinceName(address.optString("provinceName"));
                        model.setCity(address.optString("city"));
                        model.setCityName(address.optString("cityName"));
                        model.setArea(address.optString("area"));
                        model.setAreaName(address.optString("areaName"));
                        model.setDetail(address.optString("detail"));
                        model.setIsDefault(address.optString("isDefault"));
                        // createTime on the model is taken from the address object, not from data.
                        model.setCreateTime(address.optString("createTime"));
                        // Joins the three names with no separator, e.g. cityName A, areaName B and
                        // detail 12 Road give AB12 Road.
                        model.setAddress(model.getCityName() + model.getAreaName() + model.getDetail());

                        // Missing images or services arrays make length() throw, which ends the
                        // task with null; rows inserted before the throw stay written.
                        JSONArray images = data.optJSONArray("images");
                        for (int i = 0; i < images.length(); i++) {
                            JSONObject image = images.optJSONObject(i);

                            WashDetailImgModel imgModel = new WashDetailImgModel();
                            imgModel.setWashId(washId);
                            imgModel.setStorageId(image.optString("storageId"));
                            imgModel.setIdx(image.optString("idx"));
                            imgModel.setUrl(image.optString("url"));
                            // insertOrReplace overwrites an existing row with the same key instead
                            // of failing on a duplicate.
                            imgDao.insertOrReplace(imgModel);
                        }

                        JSONArray services = data.optJSONArray("services");
                        for (int i = 0; i < services.length(); i++) {
                            JSONObject service = services.optJSONObject(i);

                            WashDetailServiceModel serviceModel = new WashDetailServiceModel();
                            serviceModel.setWashId(washId);
                            serviceModel.setSid(service.optLong("sid"));
                            serviceModel.setSname(service.optString("sname"));
                            serviceModel.setPrice(service.optString("price"));
                            serviceModel.setCreateTime(service
                                    .optString("createTime"));
                            serviceDao.insertOrReplace(serviceModel);
                        }

                        // The parent model is written last, so a failure in either loop leaves
                        // image or service rows with no matching model row.
                        modelDao.insertOrReplace(model);

                        // The same object just stored is the task's result.
                        return model;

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
