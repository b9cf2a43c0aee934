/*
 * Item-select listener for the search-history list. Picking an entry hands that entry's keyword to
 * the hosting SearchPOIActivity, which runs the search.
 */
package net.galnelio.fragment;

import greendao.SearchHistoryModel;

import net.galnelio.adapter.ItemSelectListener;
import net.galnelio.main.SearchPOIActivity;

final class SearchHistoryPickListener implements ItemSelectListener {
	final SearchHistoryFragment searchHistoryFragment;

	SearchHistoryPickListener(SearchHistoryFragment fragment) {
		searchHistoryFragment = fragment;
	}

	@Override
	public final void onItemSelected(SearchHistoryModel model) {
		// getActivity() returns null once the fragment is detached, so a late pick is dropped. The
		// cast requires the host to be SearchPOIActivity.
		if (searchHistoryFragment.getActivity() != null) {
			((SearchPOIActivity) searchHistoryFragment.getActivity())
					.searchKeyword(model.getKeyword());
		}
	}
}
