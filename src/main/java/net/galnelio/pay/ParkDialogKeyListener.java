/*
 * Key listener for a PayParkActivity dialog that consumes the back key's down event, so the dialog
 * does not handle that press; other keys pass through.
 */
package net.galnelio.pay;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ParkDialogKeyListener implements DialogInterface.OnKeyListener {
    final PayParkActivity activity;

    ParkDialogKeyListener(PayParkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
    }
}
