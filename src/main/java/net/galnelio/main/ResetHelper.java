package net.galnelio.main;

import android.os.CountDownTimer;

/**
 * 60 s countdown on the send-code button; when it ends the sent code is no longer accepted.
 */
final class ResetHelper extends CountDownTimer {
    final ResetPwdActivity activity;

    ResetHelper(ResetPwdActivity activity) {
        // 60000 ms in total, ticking every 1000 ms.
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.sendCodeBtn.setEnabled(false);
        // Whole seconds left: 59999 ms shows as "59".
        activity.sendCodeBtn.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public final void onFinish() {
        activity.codeValid = false;
        activity.sendCodeBtn.setEnabled(true);
        activity.sendCodeBtn.setText("重新获取");
    }
}
