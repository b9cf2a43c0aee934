package net.galnelio.main;

import android.os.CountDownTimer;

/**
 * 60 s countdown on the send-code button; when it ends the sent code is no longer accepted.
 */
final class SmsTimer extends CountDownTimer {
	final RegisterActivity activity;

	SmsTimer(RegisterActivity activity) {
		super(60000, 1000);
		this.activity = activity;
	}

	// 新的验证码：重新计时
	static void restart(RegisterActivity activity) {
		// The old timer is cancelled before codeValid is set, so its onFinish cannot clear the
		// flag for the new code.
		if (activity.timer != null)
			activity.timer.cancel();
		activity.codeValid = true;
		activity.timer = new SmsTimer(activity);
		activity.timer.start();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setEnabled(false);
		// Whole seconds left: 59999 ms shows as "59".
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public final void onFinish() {
		activity.codeValid = false;
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText("重新获取");
	}
}
