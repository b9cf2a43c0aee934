/*
 * Handles the first send-code request on RegisterActivity: a null reply or another status shows an
 * error and leaves step one on screen; on status 2000000 the code is kept, the step tabs switch
 * and the countdown starts.
 */
package net.galnelio.main;

import android.view.View;

import net.galnelio.R;
import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Keeps the code from the reply and moves the register screen to the code step.
 */
final class SendCodeCallback implements ResultCallback {
	final RegisterActivity activity;

	SendCodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if (result == null) {
			NetworkUtils.showNetworkError(activity);
			return;
		}
		JSONObject json = (JSONObject) result;
		if (!json.optString("status").equals("2000000")) {
			NetworkUtils.showToast(activity, json.optString("message"));
			return;
		}
		activity.sentCode = json.optJSONObject("data").optString("code");
		// Both radios are set and recoloured by hand so that step two reads as the current step
		// and step one as done.
		activity.typeRadioOne.setChecked(false);
		activity.typeRadioTwo.setChecked(true);
		activity.typeRadioOne.setTextColor(activity.getResources().getColor(R.color.color_register_text_weight));
		activity.typeRadioTwo.setTextColor(activity.getResources().getColor(R.color.color_register_text_strong));
		activity.stepOneLayout.setVisibility(View.GONE);
		activity.stepTwoLayout.setVisibility(View.VISIBLE);
		SmsTimer.restart(activity);
	}
}
