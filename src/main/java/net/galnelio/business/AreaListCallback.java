/*
 * Loads the area list reply into activity.areas and the area table, then restores an earlier
 * choice. After the inserts it looks up the stored area whose parent is provinceId and whose id is
 * cityId. If one exists, its name goes on the area button and the button is locked. A non-success
 * status or missing data does nothing and shows no toast.
 */
package net.galnelio.business;

import greendao.BBArea;
import greendao.BBAreaModelDao;

import java.util.List;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class AreaListCallback implements ResultCallback {
  final BeBusinessActivity activity;
  final long provinceId;
  final long cityId;

  AreaListCallback(BeBusinessActivity activity, long provinceId, long cityId) {
    this.activity = activity;
    this.provinceId = provinceId;
    this.cityId = cityId;
  }

  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      JSONObject jsonObj = (JSONObject) obj;
      String status = jsonObj.optString("status");
      if (status.equals("2000000")) {
        JSONArray data = jsonObj.optJSONArray("data");
        if (data != null) {
          for (int i = 0; i < data.length(); i++) {
            JSONObject areaObj = data.optJSONObject(i);
            BBArea area = new BBArea();
            // A missing key gives 0 from optLong rather than throwing.
            area.setId(areaObj.optLong("id"));
            area.setName(areaObj.optString("name"));
            area.setParentId(areaObj.optLong("pid"));
            area.setSortOrder(areaObj.optLong("level"));
            area.setCode(areaObj.optString("firstChar"));
            // Appends without clearing first, so a repeated load duplicates entries in
            // activity.areas.
            activity.areas.add(area);
            activity.areaDao.insertOrReplace(area);
          }

          // -99 means no previously chosen area
          if (provinceId != -99 && cityId != -99) {
            // The query runs after the inserts, so areas from this reply can match. Example:
            // provinceId 10 and cityId 1002 match only a row with parent 10 and id 1002.
            List list = activity.areaDao.queryBuilder()
                .where(BBAreaModelDao.Properties.ParentId.eq(provinceId),
                    BBAreaModelDao.Properties.Id.eq(cityId)).limit(1).list();
            if (list != null && list.size() > 0) {
              BBArea oldArea = (BBArea) list.get(0);
              activity.areaBtn.setText(oldArea.getName());
              activity.areaBtn.setClickable(false);
            }
          }
        }
      }
    } else {
      NetworkUtils.showNetworkError(activity);
    }
  }
}
