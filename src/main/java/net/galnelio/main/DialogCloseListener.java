/*
 * Dismisses ParkOrderDetailActivity's dialog on click. The null and isShowing checks make repeated
 * clicks harmless.
 */
package net.galnelio.main;

import android.view.View;

/**
 * Closes the leave-early dialog.
 */
final class DialogCloseListener implements View.OnClickListener {
	final ParkOrderDetailActivity activity;

	DialogCloseListener(ParkOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
