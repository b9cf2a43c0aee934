/*
 * Keeps the female and male radio buttons exclusive and records the choice in activity.gender.
 */
package net.galnelio.main;

import android.widget.CompoundButton;

/**
 * Checking female unchecks male and sets gender "1".
 */
final class FemaleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final EditPerfileActivity activity;

	FemaleCheckedChangeListener(EditPerfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a check reacts. The uncheck caused by the male listener leaves gender as that
		// listener set it.
		if (isChecked) {
			activity.maleRadio.setChecked(false);
			activity.gender = "1";
		}
	}
}
