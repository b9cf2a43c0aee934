/*
 * Cancel button of PayActivity's insufficient-balance dialog: it closes the dialog if showing,
 * then finishes the activity with result code 513 and a boolean "type" extra of false.
 */
package net.galnelio.pay;

import android.content.Intent;
import android.view.View;

final class PayCancelClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayCancelClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.insufficientBalanceDialog != null && activity.insufficientBalanceDialog.isShowing())
            activity.insufficientBalanceDialog.dismiss();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("type", false);
        activity.setResult(513, resultIntent);
        activity.finish();
    }
}
