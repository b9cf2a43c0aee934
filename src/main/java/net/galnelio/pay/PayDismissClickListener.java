/*
 * Dismiss button of the insufficient-balance dialog: it closes the dialog when showing, then
 * finishes PayActivity without setting a result, unlike the cancel button.
 */
package net.galnelio.pay;

import android.view.View;

final class PayDismissClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayDismissClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.insufficientBalanceDialog != null && activity.insufficientBalanceDialog.isShowing())
            activity.insufficientBalanceDialog.dismiss();

        activity.finish();
    }
}
