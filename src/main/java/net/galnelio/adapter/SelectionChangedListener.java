/*
 * Notified after SingleCheckAdapter records a new checked row.
 */
package net.galnelio.adapter;

public interface SelectionChangedListener {
	public void onSelectionChanged();
}
