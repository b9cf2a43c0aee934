/*
 * Reply handler for the splash screen's sync request: on status 2000000 with a data object, each
 * params entry is saved as a SyncParamsModel and each advert as a GuideItem, both using the
 * reply's ids, and the reply's timestamp is saved as syncTime.
 */
package net.galnelio.main;

import greendao.GuideItem;
import greendao.SyncParamsModel;

import net.galnelio.api.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the synced category links and adverts and the sync time, then the start moves on
 * whatever the reply was.
 */
final class SyncParamsCallback implements ResultCallback {
    final SplaseActivity activity;

    SyncParamsCallback(SplaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // A null reply or another status skips all storage but still reaches jumpNext, so start-up
        // goes on with whatever was stored earlier.
        if (result != null && ((JSONObject) result).optString("status").equals("2000000")) {
            JSONObject data = ((JSONObject) result).optJSONObject("data");
            if (data != null) {
                JSONArray params = data.optJSONArray("params");
                // The null check is part of the loop condition, so a reply without params stores
                // nothing and the adverts are still read.
                for (int i = 0; params != null && i < params.length(); i++) {
                    JSONObject item = params.optJSONObject(i);
                    SyncParamsModel model = new SyncParamsModel();
                    model.setId(Long.valueOf(item.optLong("id")));
                    model.setName(item.optString("name"));
                    model.setLink(item.optString("link"));
                    model.setTitle(item.optString("title"));
                    activity.syncParamsDao.insertOrReplace(model);
                }
                JSONArray adverts = data.optJSONArray("adverts");
                for (int i = 0; adverts != null && i < adverts.length(); i++) {
                    JSONObject item = adverts.optJSONObject(i);
                    GuideItem advert = new GuideItem();
                    advert.setId(item.optLong("id"));
                    advert.setType(Integer.valueOf(item.optInt("type")));
                    advert.setSort(Integer.valueOf(item.optInt("sort")));
                    advert.setImageUrl(item.optString("imageUrl"));
                    advert.setLink(item.optString("link"));
                    activity.advertDao.insertOrReplace(advert);
                }
                // Written only when data exists, so a failed sync keeps the previous syncTime.
                activity.prefs.put("syncTime", data.optString("timestamp"));
            }
        }
        activity.jumpNext();
    }
}
