/*
 * Clears the charge list's selection whenever the free-entry amount field holds text after a
 * change.
 */
package net.galnelio.pay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A typed amount replaces the picked one, so the list selection is cleared.
 */
final class OtherMoneyTextWatcher implements TextWatcher {
    final PrepaidBalanceActivity activity;

    OtherMoneyTextWatcher(PrepaidBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field is skipped, so ItemSelectListener's setText("") after a pick does not
        // undo that pick.
        if (s.length() > 0)
            activity.balanceAdapter.clearSelection();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
