/*
 * When the button it watches becomes checked, it unchecks maleRb; becoming unchecked leaves maleRb
 * as it is.
 */
package net.galnelio.business;

import android.widget.CompoundButton;

final class MaleCheckListener implements CompoundButton.OnCheckedChangeListener {
  final BeBusinessActivity activity;

  MaleCheckListener(BeBusinessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      activity.maleRb.setChecked(false);
    }
  }
}
