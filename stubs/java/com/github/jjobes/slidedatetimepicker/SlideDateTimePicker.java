/*
 * Builds a plain AlertDialog from Android's DatePicker and TimePicker stacked in one vertical
 * layout, not the library's sliding tabs; show() passes the settings to a PickerDialog, and its OK
 * button rebuilds a Date from both pickers.
 */
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Replacement for SlideDateTimePicker (small working one on Android's own pickers): a dialog with a
 * date picker and a time picker; OK hands the chosen date and time to the listener. The min and
 * max dates bound the day only, as in the original.
 */
public final class SlideDateTimePicker {

	private final FragmentManager fragmentManager;
	private final SlideDateTimeListener listener;
	private final Date initialDate;
	private final Date minDate;
	private final Date maxDate;
	private final boolean is24HourTime;

	SlideDateTimePicker(FragmentManager fragmentManager, SlideDateTimeListener listener, Date initialDate, Date minDate,
			Date maxDate, boolean is24HourTime) {
		this.fragmentManager = fragmentManager;
		this.listener = listener;
		this.initialDate = initialDate;
		this.minDate = minDate;
		this.maxDate = maxDate;
		this.is24HourTime = is24HourTime;
	}

	public void show() {
		PickerDialog dialog = new PickerDialog();
		dialog.picker = this;
		dialog.show(fragmentManager, "SlideDateTimePicker");
	}

	/** Sets up the picker: its listener, initial, min and max dates and the 24-hour clock. */
	public static final class Builder {

		private final FragmentManager fragmentManager;
		private SlideDateTimeListener listener;
		private Date initialDate;
		private Date minDate;
		private Date maxDate;
		/**
		 * Defaults to false, a 12-hour clock, when it is not set; the library instead follows the
		 * device's own setting.
		 */
		private boolean is24HourTime;

		public Builder(FragmentManager fragmentManager) {
			this.fragmentManager = fragmentManager;
		}

		public Builder setListener(SlideDateTimeListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setInitialDate(Date initialDate) {
			this.initialDate = initialDate;
			return this;
		}

		public Builder setMinDate(Date minDate) {
			this.minDate = minDate;
			return this;
		}

		public Builder setMaxDate(Date maxDate) {
			this.maxDate = maxDate;
			return this;
		}

		public Builder setIs24HourTime(boolean is24HourTime) {
			this.is24HourTime = is24HourTime;
			return this;
		}

		public SlideDateTimePicker build() {
			return new SlideDateTimePicker(fragmentManager, listener, initialDate, minDate, maxDate, is24HourTime);
		}
	}

	/** The dialog. */
	public static final class PickerDialog extends DialogFragment {

		SlideDateTimePicker picker;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Calendar calendar = Calendar.getInstance();
			if (picker.initialDate != null) {
				calendar.setTime(picker.initialDate);
			}
			final DatePicker datePicker = new DatePicker(getActivity());
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH), null);
			if (picker.minDate != null) {
				// from the start of that day: the picker's own date is at midnight, and a later bound refuses it
				Calendar minDay = Calendar.getInstance();
				minDay.setTime(picker.minDate);
				minDay.set(minDay.get(Calendar.YEAR), minDay.get(Calendar.MONTH), minDay.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
				minDay.set(Calendar.MILLISECOND, 0);
				datePicker.setMinDate(minDay.getTimeInMillis());
			}
			if (picker.maxDate != null) {
				datePicker.setMaxDate(picker.maxDate.getTime());
			}
			final TimePicker timePicker = new TimePicker(getActivity());
			timePicker.setIs24HourView(picker.is24HourTime);
			timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
			LinearLayout content = new LinearLayout(getActivity());
			content.setOrientation(LinearLayout.VERTICAL);
			content.addView(datePicker);
			content.addView(timePicker);
			return new AlertDialog.Builder(getActivity()).setView(content)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Calendar chosen = Calendar.getInstance();
							chosen.clear();
							chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
									timePicker.getCurrentHour(), timePicker.getCurrentMinute());
							// A null listener is skipped without error, whereas the library's
							// show() throws for one.
							if (picker.listener != null) {
								picker.listener.onDateTimeSet(chosen.getTime());
							}
						}
					})
					.setNegativeButton(android.R.string.cancel, null)
					.create();
		}
	}
}
