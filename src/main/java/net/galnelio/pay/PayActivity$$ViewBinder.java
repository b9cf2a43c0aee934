/*
 * Connects PayActivity's balanceRB field to its view when binding and sets it back to null when
 * unbinding; findRequiredView is used, so binding fails if the layout lacks that view.
 */
package net.galnelio.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PayActivity$$ViewBinder implements ViewBinder<PayActivity> {
  @Override public void bind(final Finder finder, final PayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493062, "field 'balanceRB'");
    target.balanceRB = finder.castView(view, 2131493062, "field 'balanceRB'");
  }

  @Override public void unbind(PayActivity target) {
    target.balanceRB = null;
  }
}
