/*
 * When the button it watches becomes checked, it unchecks femaleRb; becoming unchecked leaves
 * femaleRb as it is.
 */
package net.galnelio.business;

import android.widget.CompoundButton;

final class FemaleCheckListener implements CompoundButton.OnCheckedChangeListener {
  final BeBusinessActivity activity;

  FemaleCheckListener(BeBusinessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      activity.femaleRb.setChecked(false);
    }
  }
}
