/*
 * Handles the server reply to one car's check-box change, keeping the adapter, the holder, the
 * checked state the user asked for and the car.
 */
package net.galnelio.adapter;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

import greendao.Car;

final class CarControlCallback implements ResultCallback {
	final CarControlAdapter adapter;
	final CarControlHolder holder;
	final boolean targetChecked;
	final Car item;

	CarControlCallback(CarControlAdapter adapter, CarControlHolder holder,
			boolean targetChecked, Car item) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.targetChecked = targetChecked;
		this.item = item;

		return;
	}

	@Override
	public final void onResult(Object result) {
		if (result != null) {
			JSONObject response = ((JSONObject) result);
			String status = response.optString("status");
			// Only a status of exactly "2000000" counts as success: the box is set to the
			// requested state and the adapter's listener, if any, is told.
			if (status.equals("2000000")) {
				this.holder.checkBox.setChecked(this.targetChecked);
				if (this.adapter.listener != null) {
					this.adapter.listener.onCarControlResult(
							this.targetChecked, this.item);
				}
			} else {
				// restore the previous state on failure
				this.holder.checkBox.setChecked(!this.targetChecked);
				NetworkUtils.showToast(this.adapter.context, "\u9501\u5b9a/\u89e3\u9501 \u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
			}
		} else {
			// A null result counts as a network failure; the box flips back the same way, but a
			// generic network error is shown.
			this.holder.checkBox.setChecked(!this.targetChecked);

			NetworkUtils.showNetworkError(this.adapter.context);
		}

		return;
	}
}
