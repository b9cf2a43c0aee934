/*
 * Click handler on the statement dialog: without the ticked box it only toasts and keeps the
 * dialog open; with it, it saves parkState, closes the dialog and opens POrderSelectTimeActivity
 * with the lot's id, model, fee and deposit.
 */
package net.galnelio.main;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import net.vincent.utils.NetworkUtils;

/**
 * Once the statement is ticked, remembers the consent and goes on to pick the booking time.
 */
final class StatementAgreeListener implements View.OnClickListener {
	final ParkingDetailActivity activity;
	final CheckBox agreeBox;

	StatementAgreeListener(ParkingDetailActivity activity, CheckBox agreeBox) {
		this.activity = activity;
		this.agreeBox = agreeBox;
	}

	@Override
	public final void onClick(View v) {
		if (!agreeBox.isChecked()) {
			NetworkUtils.showToast(activity, "请先阅读并同意预约声明。");
			return;
		}
		activity.prefs.put("parkState", true);
		activity.dialog.dismiss();
		Intent intent = new Intent(activity, POrderSelectTimeActivity.class);
		// These extra keys must match the ones POrderSelectTimeActivity reads.
		intent.putExtra("ParkId", activity.parkId);
		intent.putExtra("ParkModel", activity.parkModel);
		intent.putExtra("fee", activity.feeValue);
		intent.putExtra("deposit", activity.depositValue);
		activity.startActivity(intent);
	}
}
