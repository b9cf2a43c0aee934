/*
 * Confirm button of the upgrade dialog: closes the dialog and opens MainActivity's upgradeUrl in a
 * viewing app.
 */
package net.galnelio.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the upgrade dialog and opens the new version's download address.
 */
final class UpgradeConfirmListener implements View.OnClickListener {
	final MainActivity activity;

	UpgradeConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Dismisses only a dialog that exists and is still showing; the address is opened either
		// way.
		if (activity.upgradeDialog != null && activity.upgradeDialog.isShowing())
			activity.upgradeDialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.upgradeUrl)));
	}
}
