/*
 * Receives the BBArea whose row was tapped in StringListAdapter.
 */
package net.galnelio.adapter;

import greendao.BBArea;

public interface StringItemListener {
	public void onItemClicked(BBArea item);
}
