/*
 * When the free-entry amount field gains focus, the charge list's selection is cleared; losing
 * focus changes nothing.
 */
package net.galnelio.pay;

import android.view.View;

/**
 * Focusing the free-entry field clears the list selection.
 */
final class OtherMoneyFocusListener implements View.OnFocusChangeListener {
    final PrepaidBalanceActivity activity;

    OtherMoneyFocusListener(PrepaidBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            activity.balanceAdapter.clearSelection();
    }
}
