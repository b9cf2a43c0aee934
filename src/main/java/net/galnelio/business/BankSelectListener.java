package net.galnelio.business;

import greendao.Bank;

import net.galnelio.adapter.SimpleTextListener;

/**
 * Saves the chosen bank: its id as text and its name.
 */
final class BankSelectListener implements SimpleTextListener {
  final BeBusinessActivity activity;

  BankSelectListener(BeBusinessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextItemClicked(Bank selectedBank) {
    // ApplySubmitCallback parses this text back with Long.parseLong, so id 7 is kept as "7" and
    // stored again as 7.
    activity.bankId = String.valueOf(selectedBank.getId());
    activity.bankName = selectedBank.getName();
    activity.bankBtn.setText(selectedBank.getName());
    if (activity.pickerDialog != null && activity.pickerDialog.isShowing()) {
      activity.pickerDialog.dismiss();
    }
  }
}
