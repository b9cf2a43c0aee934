package net.galnelio.pay;

import android.widget.RadioGroup;

import net.galnelio.R;

/**
 * Sets the recharge type from the checked radio button: 2 for amount_50_rb, -1 (submit blocked)
 * when nothing is checked.
 */
final class AmountCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PrepaidBalanceActivity activity;

    AmountCheckedChangeListener(PrepaidBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 after clearCheck; every id other than amount_50_rb also maps to -1, so
        // only that button allows submit.
        activity.selectedType = checkedId == R.id.amount_50_rb ? 2 : -1;
    }
}
