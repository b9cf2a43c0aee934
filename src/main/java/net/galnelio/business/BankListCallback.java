/*
 * Loads the bank list reply into activity.banks and the bank table, one Bank per array entry with
 * its id and name. Other statuses and a missing data array change nothing and show nothing; a null
 * reply shows a network error.
 */
package net.galnelio.business;

import greendao.Bank;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class BankListCallback implements ResultCallback {
  final BeBusinessActivity activity;

  BankListCallback(BeBusinessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object obj) {
    if (obj != null) {
      JSONObject jsonObj = (JSONObject) obj;
      String status = jsonObj.optString("status");
      if (status.equals("2000000")) {
        JSONArray data = jsonObj.optJSONArray("data");
        if (data != null) {
          for (int i = 0; i < data.length(); i++) {
            JSONObject bankObj = data.optJSONObject(i);
            Bank bank = new Bank();
            // A missing id gives 0 from optLong rather than throwing.
            bank.setId(bankObj.optLong("id"));
            bank.setName(bankObj.optString("name"));
            // Appends without clearing first.
            activity.banks.add(bank);
            activity.bankDao.insertOrReplace(bank);
          }
        }
      }
    } else {
      NetworkUtils.showNetworkError(activity);
    }
  }
}
