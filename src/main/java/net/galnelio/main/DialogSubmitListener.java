package net.galnelio.main;

import android.view.View;

/**
 * Closes the leave-early dialog, then asks for the refund.
 */
final class DialogSubmitListener implements View.OnClickListener {
	final ParkOrderDetailActivity activity;

	DialogSubmitListener(ParkOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		// The refund request starts with no second confirmation.
		activity.refundOrder();
	}
}
