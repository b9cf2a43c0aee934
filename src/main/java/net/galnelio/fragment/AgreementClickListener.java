/*
 * Closes the owner's dialog if it is open, then ticks agreementCB, so confirming the dialog always
 * leaves the checkbox checked.
 */
package net.galnelio.fragment;

import android.view.View;

final class AgreementClickListener implements View.OnClickListener {
    final AddNewCarFragment owner;

    AgreementClickListener(AddNewCarFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
        owner.agreementCB.setChecked(true);
    }
}
