package net.galnelio.main;

import android.content.Intent;
import android.view.View;

/**
 * Closes the push dialog and opens the wash bookings, where the pushed order is listed.
 */
final class DialogOpenOrderListener implements View.OnClickListener {
	final MainActivity activity;

	DialogOpenOrderListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pushDialog != null && activity.pushDialog.isShowing())
			activity.pushDialog.dismiss();
		// The bookings screen opens whether or not the dialog was still showing.
		activity.startActivity(new Intent(activity, MyWashBookingActivity.class));
	}
}
