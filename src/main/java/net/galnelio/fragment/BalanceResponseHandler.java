/*
 * Handles the account-balance reply for PersonalFragment. When the JSON reply carries status
 * "2000000" and a data object, it stores the uid, amount and update time as one local account row
 * and then asks the fragment to redraw its user info.
 */
package net.galnelio.fragment;

import greendao.UserAccountModel;

import net.galnelio.api.ResultCallback;
import net.galnelio.base.ParkingApplication;

import org.json.JSONObject;

final class BalanceResponseHandler implements ResultCallback {
	final PersonalFragment personalFragment;

	BalanceResponseHandler(PersonalFragment fragment) {
		personalFragment = fragment;
	}

	@Override
	public final void onResult(Object obj) {
		// A null reply, any other status, or a missing data object leaves both the stored account
		// and the screen untouched.
		if (obj != null) {
			JSONObject jobj = (JSONObject) obj;
			if (jobj.optString("status").equals("2000000")) {
				JSONObject data = jobj.optJSONObject("data");
				if (data != null) {
					long uid = data.optLong("uid");
					String balance = data.optString("amount");
					String time = data.optString("updateTime");
					UserAccountModel model = new UserAccountModel();
					model.setUid(Long.valueOf(uid));
					model.setAmount(balance);
					model.setUpdateTime(time);
					// insertOrReplace overwrites a row with the same primary key instead of
					// failing. The refresh comes after the write so the fragment reads the new
					// values.
					ParkingApplication.getInstance().daoSession.getUserAccountModelDao().insertOrReplace(model);
					personalFragment.refreshUserInfo();
				}
			}
		}
	}
}
