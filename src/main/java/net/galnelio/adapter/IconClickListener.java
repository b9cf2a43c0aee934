/*
 * Receives the adapter position of a tapped icon row.
 */
package net.galnelio.adapter;

	public interface IconClickListener {
		public void onIconClicked(int position);
	}
