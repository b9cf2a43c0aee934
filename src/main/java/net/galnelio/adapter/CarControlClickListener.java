/*
 * Posts a car's new check-box state to the car control endpoint when the box is tapped. A
 * CarControlCallback then confirms or reverts the box.
 */
package net.galnelio.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import greendao.Car;
import net.galnelio.api.GenericPostTask;

final class CarControlClickListener implements View.OnClickListener {
	final CarControlAdapter adapter;
	final Car item;
	final CarControlHolder holder;

	CarControlClickListener(CarControlAdapter adapter, Car item,
			CarControlHolder holder) {
		super();
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;

		return;
	}

	@Override
	public final void onClick(View view) {
		// A CheckBox toggles before its click listener runs, so this is already the requested
		// state. For example, tapping an unchecked box gives true, which posts stat 0 and matches
		// the binder's rule for a checked box.
		boolean isChecked = this.holder.checkBox.isChecked();
		int targetState = isChecked ? 0 : 1;

		List postParams = new ArrayList();
		postParams.add(new BasicNameValuePair("id", String
				.valueOf(this.item.getId())));
		postParams.add(new BasicNameValuePair("stat", String
				.valueOf(targetState)));

		CarControlCallback callback = new CarControlCallback(this.adapter,
				this.holder, isChecked, this.item);
		GenericPostTask task = new GenericPostTask(this.adapter.context,
				this.adapter.token, "/api/my/car/control", postParams, true,
				callback);
		task.executeCompat("ControlCar");
	}

}
