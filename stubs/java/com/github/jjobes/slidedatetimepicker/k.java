package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Replacement for SlideDateTimePicker's SlideDateTimeListener under its shrunk name: a(date) is
 * onDateTimeSet, called when the user confirms a date and time.
 */
public abstract class k {
	public abstract void a(Date date);
}
