/*
 * On click, copies the edit field's text into the car as its plate number and passes the car to
 * updateCar.
 */
package net.galnelio.main;

import android.view.View;
import android.widget.EditText;

import greendao.Car;

/**
 * Sends the edited plate number.
 */
final class CarSaveClickListener implements View.OnClickListener
{
	final MyCarListActivity activity;
	final EditText editText;
	final Car car;

	CarSaveClickListener(MyCarListActivity activity, EditText editText, Car car)
	{
		this.activity = activity;
		this.editText = editText;
		this.car = car;
	}

	@Override
	public final void onClick(View v)
	{
		// The Car object is changed in place before the request is made.
		car.setCarNum(editText.getText().toString());
		activity.updateCar(car);
	}
}
