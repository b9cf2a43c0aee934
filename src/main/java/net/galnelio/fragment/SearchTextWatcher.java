/*
 * Keeps the fragment's search button in step with the search field: the button is shown while the
 * text is non-empty and hidden when the field is cleared. Only onTextChanged does any work.
 */
package net.galnelio.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final SearchHistoryFragment searchHistoryFragment;

	SearchTextWatcher(SearchHistoryFragment fragment) {
		this.searchHistoryFragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().length() > 0) {
			// Only a GONE button is made visible, so a button that is INVISIBLE stays as it is
			// while text is present.
			if (searchHistoryFragment.searchButton.getVisibility() == View.GONE) {
				searchHistoryFragment.searchButton.setVisibility(View.VISIBLE);
			}
		} else {
			searchHistoryFragment.searchButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
