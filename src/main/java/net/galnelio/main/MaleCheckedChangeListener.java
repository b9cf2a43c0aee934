/*
 * Keeps the male and female radio buttons exclusive and records the choice in activity.gender.
 */
package net.galnelio.main;

import android.widget.CompoundButton;

/**
 * Checking male unchecks female and sets gender "0".
 */
final class MaleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final EditPerfileActivity activity;

	MaleCheckedChangeListener(EditPerfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a check reacts. The uncheck caused by the female listener leaves gender as that
		// listener set it.
		if (isChecked) {
			activity.femaleRadio.setChecked(false);
			activity.gender = "0";
		}
	}
}
