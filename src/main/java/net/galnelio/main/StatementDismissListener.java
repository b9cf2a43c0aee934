/*
 * Closes the activity's dialog only when it exists and is showing, so a tap after it was closed,
 * or before it was made, does nothing.
 */
package net.galnelio.main;

import android.view.View;

/**
 * Closes the statement dialog without booking.
 */
final class StatementDismissListener implements View.OnClickListener {
	final ParkingDetailActivity activity;

	StatementDismissListener(ParkingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
