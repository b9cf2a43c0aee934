/*
 * Checks that MainActivity's upgrade dialog exists and is showing before dismissing it, so a tap
 * after it has closed changes nothing.
 */
package net.galnelio.main;

import android.view.View;

/**
 * The cancel button only closes the upgrade dialog.
 */
final class UpgradeCancelListener implements View.OnClickListener {
	final MainActivity activity;

	UpgradeCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.upgradeDialog != null && activity.upgradeDialog.isShowing())
			activity.upgradeDialog.dismiss();
	}
}
