package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Replacement for SlideDateTimePicker's SlideDateTimeListener: onDateTimeSet is called when the
 * user confirms a date and time.
 */
public abstract class SlideDateTimeListener {
	public abstract void onDateTimeSet(Date date);
}
