/*
 * Records the picked area on the activity, where a submit later reads it for province and city,
 * shows its name, and closes the picker if it is showing.
 */
package net.galnelio.business;

import greendao.BBArea;

import net.galnelio.adapter.StringItemListener;

final class AreaSelectListener implements StringItemListener{
  final BeBusinessActivity activity;
  
  AreaSelectListener(BeBusinessActivity activity){
    this.activity = activity;
  }
  
  @Override
  public final void onItemClicked(BBArea selectedArea) {
    activity.selectedArea = selectedArea;
    activity.areaBtn.setText(activity.selectedArea.getName());
    if (activity.pickerDialog != null && activity.pickerDialog.isShowing()) {
      activity.pickerDialog.dismiss();
    }
  }
}
