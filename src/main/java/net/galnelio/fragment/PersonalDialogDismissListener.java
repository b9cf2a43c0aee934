/*
 * Handles the logout dialog's no button: it closes PersonalFragment's logoutDialog if it is still
 * showing and does nothing else.
 */
package net.galnelio.fragment;

import android.view.View;

final class PersonalDialogDismissListener implements View.OnClickListener {
    final PersonalFragment owner;

    PersonalDialogDismissListener(PersonalFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (owner.logoutDialog.isShowing()) {
            owner.logoutDialog.dismiss();
        }
    }
}
