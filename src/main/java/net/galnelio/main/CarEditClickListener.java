/*
 * Closes the car's detail dialog and opens the edit dialog for the same car.
 */
package net.galnelio.main;

import android.view.View;

import greendao.Car;

/**
 * Swaps the car's dialog for the edit dialog.
 */
final class CarEditClickListener implements View.OnClickListener
{
	final MyCarListActivity activity;
	final Car car;

	CarEditClickListener(MyCarListActivity activity, Car car)
	{
		this.activity = activity;
		this.car = car;
	}

	@Override
	public final void onClick(View v)
	{
		// These checks let the click work when the detail dialog was never built or is already
		// closed.
		if (activity.carDetailDialog != null && activity.carDetailDialog.isShowing())
			activity.carDetailDialog.dismiss();
		activity.showEditCarDialog(car);
	}
}
