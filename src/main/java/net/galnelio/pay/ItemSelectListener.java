package net.galnelio.pay;

import net.galnelio.adapter.SelectionChangedListener;

/**
 * A picked charge amount replaces the typed one, so the free-entry field is cleared.
 */
final class ItemSelectListener implements SelectionChangedListener {
    final PrepaidBalanceActivity activity;

    ItemSelectListener(PrepaidBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged() {
        // Clearing the text fires OtherMoneyTextWatcher with empty text, which does not clear the
        // selection again.
        activity.otherMoneyEd.setText("");
    }
}
