package net.galnelio.main;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.Date;

/**
 * Puts the picked date into the start time, or checks and prices it as the end time.
 */
final class TimePickerListener extends SlideDateTimeListener {
    final POrderSelectTimeActivity activity;

    TimePickerListener(POrderSelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateTimeSet(Date date) {
        // isBeginSelected tells which field opened the picker. The start time is taken as picked
        // without checks; only the end goes through applyEndDate.
        if (activity.isBeginSelected) {
            activity.beginDate = date;
            activity.beginTimeText = activity.dateTimeFormat.format(date);
            activity.beginDateTx.setText(activity.dateFormat.format(date));
            activity.beginTimeTx.setText(activity.timeFormat.format(date));
        } else {
            POrderSelectTimeActivity.applyEndDate(activity, date);
        }
    }
}
