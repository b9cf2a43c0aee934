package net.galnelio.business;

import greendao.Bank;

import net.galnelio.adapter.SimpleTextListener;

/**
 * Saves the chosen bank: bankName gets the id as text and bankCode gets the name.
 */
final class BankSelectListener implements SimpleTextListener {
  final BeBusinessActivity activity;

  BankSelectListener(BeBusinessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextItemClicked(Bank selectedBank) {
    activity.bankName = String.valueOf(selectedBank.getId());
    activity.bankCode = selectedBank.getName();
    activity.bankBtn.setText(selectedBank.getName());
    if (activity.pickerDialog != null && activity.pickerDialog.isShowing()) {
      activity.pickerDialog.dismiss();
    }
  }
}
