package com.github.jjobes.slidedatetimepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Replacement for SlideDateTimePicker.Builder under its shrunk name: a(k) setListener, a(Date)
 * setInitialDate, b(Date) setMinDate, c(Date) setMaxDate, a() setIs24HourTime(true), b() build.
 */
public final class m {

	private final FragmentManager fragmentManager;
	private k listener;
	private Date initialDate;
	private Date minDate;
	private Date maxDate;
	private boolean is24HourTime;

	public m(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public m a(k listener) {
		this.listener = listener;
		return this;
	}

	public m a(Date initialDate) {
		this.initialDate = initialDate;
		return this;
	}

	public m b(Date minDate) {
		this.minDate = minDate;
		return this;
	}

	public m c(Date maxDate) {
		this.maxDate = maxDate;
		return this;
	}

	public m a() {
		is24HourTime = true;
		return this;
	}

	public SlideDateTimePicker b() {
		return new SlideDateTimePicker(fragmentManager, listener, initialDate, minDate, maxDate, is24HourTime);
	}
}
