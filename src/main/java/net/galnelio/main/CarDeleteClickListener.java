package net.galnelio.main;

import android.view.View;

import greendao.Car;

/**
 * Asks the server to delete the car; DeleteCarCallback closes the dialog.
 */
final class CarDeleteClickListener implements View.OnClickListener
{
	final MyCarListActivity activity;
	final Car car;

	CarDeleteClickListener(MyCarListActivity activity, Car car)
	{
		this.activity = activity;
		this.car = car;
	}

	@Override
	public final void onClick(View v)
	{
		// Only the id is passed on; the local row is removed by DeleteCarCallback on success.
		activity.deleteCar(car.getId());
	}
}
