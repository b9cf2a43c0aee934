/*
 * Loads one parking space's details by id, stores them with their images in the local greenDAO
 * tables, and returns the stored model. fetchParkDetail posts the id without a session header. It
 * maps the data object and its nested address onto a ParkDetailModel, writes each image through
 * imageDao and then the park through parkDao. onPreExecute and onPostExecute surround this with a
 * modal progress dialog, and the callback gets the ParkDetailModel or null.
 */
package net.galnelio.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import net.galnelio.R;

import greendao.ParkDetailImgModel;
import greendao.ParkDetailImgModelDao;
import greendao.ParkDetailModel;
import greendao.ParkDetailModelDao;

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
 * 车位详请
 */
public final class ParkDetailTask extends CompatAsyncTask {
	private Context context;
	private ResultCallback callback;
	private String parkId = "";
	private Dialog progressDialog = null;
	/**
	 * Both DAOs are supplied by the caller, and fetchParkDetail writes through them during
	 * doInBackground.
	 */
	private ParkDetailModelDao parkDao;
	private ParkDetailImgModelDao imageDao;

	public ParkDetailTask(Context context, String parkId,
			ParkDetailModelDao parkDao, ParkDetailImgModelDao imageDao,
			ResultCallback callback) {
		this.parkId = parkId;
		this.callback = callback;
		this.context = context;
		this.imageDao = imageDao;
		this.parkDao = parkDao;
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// Any earlier dialog is dismissed first. The layout is set after show() so it replaces the
		// AlertDialog's own content.
		progressDialog = new AlertDialog.Builder(context).create();
		progressDialog.show();
		progressDialog.setContentView(R.layout.dialog_progress);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchParkDetail();
	}

	private ParkDetailModel fetchParkDetail() {
		try {
			// No user_session header is set here; only the id field is sent.
			HttpPost httpPost = new HttpPost(apiBase() + "/api/park/detail");
			httpPost.getParams().setParameter("http.connection.timeout", 5000);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("id", this.parkId));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				String resultStr = EntityUtils.toString(entity);
				if (!"".equals(resultStr)) {
					JSONObject jsonObject = new JSONObject(resultStr);
					// Any status other than "2000000" skips mapping and falls through to the null
					// return.
					if (jsonObject.optString("status").equals("2000000")) {
						JSONObject object = jsonObject.optJSONObject("data");
						ParkDetailModel park = new ParkDetailModel();
						// optLong gives 0 when id is absent. The same value is the park's id and
						// each image's parkId.
						long id = object.optLong("id");
						park.setId(id);
						park.setName(object.optString("name"));
						park.setPrice(object.optString("price"));
						park.setPhone(object.optString("phone"));
						park.setComment(object.optString("comment"));
						park.setDesc(object.optString("desc"));
						park.setLocLng(object.optString("locLng"));
						park.setLocLat(object.optString("locLat"));
						
						// optString returns "" for a missing key, so an absent totalCount is
						// stored as "0". Any other text is copied as is.
						if("".equals(object.optString("totalCount"))){
							park.setTotalCount("0");
						}else{
							park.setTotalCount(object.optString("totalCount"));
						}
						
						// The same defaulting applies here: "" becomes "0".
						if("".equals(object.optString("remaining"))){
							park.setRemaining("0");
						}else{
							park.setRemaining(object.optString("remaining"));
						}
						
						
						// If address is missing, the next line throws. The last catch turns that
						// into a null result, and neither images nor park are stored.
						JSONObject address = object.optJSONObject("address");
						park.setProvince(address.optString("province"));
						park.setProvinceName(address.optString("provinceName"));
						park.setCity(address.optString("city"));
						park.setCityName(address.optString("cityName"));
						park.setArea(address.optString("area"));
						park.setAreaName(address.optString("areaName"));
						park.setDetail(address.optString("detail"));
						park.setIsDefault(address.optString("isDefault"));
						park.setCreateTime(address.optString("createTime"));
						// The parts are joined with no separators, so provinceName "P", cityName
						// "C", areaName "A" and detail "12 Road" give "PCA12 Road".
						park.setAddress(park.getProvinceName() + park.getCityName()+park.getAreaName()+park.getDetail());
						
						JSONArray images = object.optJSONArray("images");
						// A reply without an images array throws here and ends in a null result.
						for (int i = 0; i < images.length(); i++) {
							JSONObject image = images.optJSONObject(i);
							ParkDetailImgModel imageModel = new ParkDetailImgModel();
							imageModel.setParkId(id);
							imageModel.setStorageId(image.optString("storageId"));
							imageModel.setIdx(image.optString("idx"));
							imageModel.setUrl(image.optString("url"));
							// insertOrReplace overwrites a row with the same key instead of adding
							// a duplicate.
							imageDao.insertOrReplace(imageModel);
						}
						// The park row is written only after all its images. If mapping an image
						// throws, the park is left unsaved.
						parkDao.insertOrReplace(park);
						return park;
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

		if (callback != null)
			callback.onResult(result);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

	}
}
