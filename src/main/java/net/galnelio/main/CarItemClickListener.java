package net.galnelio.main;

import greendao.Car;

import net.galnelio.adapter.CarControlListener;

/**
 * A long press opens the car's dialog; a lock change is stored like the server's list
 * ("0" locked, "1" unlocked).
 */
final class CarItemClickListener implements CarControlListener
{
	final MyCarListActivity activity;

	CarItemClickListener(MyCarListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemLongClicked(Car item)
	{
		activity.showCarDetailDialog(item);
	}

	@Override
	public final void onCarControlResult(boolean checked, Car item)
	{
		// The two fields encode the lock in opposite ways: checked gives stat "0" and flag 1.
		item.setStat(checked ? "0" : "1");
		item.setStatFlag(Integer.valueOf(checked ? 1 : 0));
		// Only the local row changes here.
		activity.carDao.insertOrReplace(item);
	}
}
