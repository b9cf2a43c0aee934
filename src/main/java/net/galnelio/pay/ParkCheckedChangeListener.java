/*
 * Maps the checked radio button to PayParkActivity.payType: balance_rb 2, yipay_rb 0, alipay_rb 1,
 * wechat_rb 3.
 */
package net.galnelio.pay;

import android.widget.RadioGroup;

import net.galnelio.R;

final class ParkCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PayParkActivity activity;

    ParkCheckedChangeListener(PayParkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves payType as it was.
        if (checkedId == R.id.balance_rb)
            activity.payType = 2;
        else if (checkedId == R.id.yipay_rb)
            activity.payType = 0;
        else if (checkedId == R.id.alipay_rb)
            activity.payType = 1;
        else if (checkedId == R.id.wechat_rb)
            activity.payType = 3;
    }
}
