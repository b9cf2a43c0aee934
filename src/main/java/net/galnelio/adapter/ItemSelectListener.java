/*
 * Receives the search history entry whose row was tapped.
 */
package net.galnelio.adapter;

import greendao.SearchHistoryModel;

public interface ItemSelectListener {
	public void onItemSelected(SearchHistoryModel item);
}
