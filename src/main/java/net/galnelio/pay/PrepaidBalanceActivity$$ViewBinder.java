/*
 * Binds PrepaidBalanceActivity's otherMoneyEd field to its required view and clears it on unbind.
 * initViews attaches listeners to this field, so binding has to happen before initViews.
 */
package net.galnelio.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PrepaidBalanceActivity$$ViewBinder implements ViewBinder<PrepaidBalanceActivity> {
  @Override public void bind(final Finder finder, final PrepaidBalanceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493086, "field 'otherMoneyEd'");
    target.otherMoneyEd = finder.castView(view, 2131493086, "field 'otherMoneyEd'");
  }

  @Override public void unbind(PrepaidBalanceActivity target) {
    target.otherMoneyEd = null;
  }
}
