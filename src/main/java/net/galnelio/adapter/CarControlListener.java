/*
 * Callback for a long press on a car row and for a confirmed state change.
 */
package net.galnelio.adapter;

import greendao.Car;

public interface CarControlListener {
	public void onItemLongClicked(Car item);
	public void onCarControlResult(boolean checked, Car item);
}
