/*
 * Handles the logout dialog's yes button: it closes the dialog if it is showing, then calls
 * MainActivity.logout, so the host activity must be a MainActivity.
 */
package net.galnelio.fragment;

import android.view.View;

import net.galnelio.main.MainActivity;

final class PersonalLogoutConfirmListener implements View.OnClickListener {
    final PersonalFragment owner;

    PersonalLogoutConfirmListener(PersonalFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (owner.logoutDialog.isShowing()) {
            owner.logoutDialog.dismiss();
        }
        ((MainActivity) owner.getActivity()).logout();
    }
}
