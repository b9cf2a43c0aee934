/*
 * Binds PayParkActivity's balanceRB and alipayRB fields to their required views and nulls both on
 * unbind; binding fails if either view is missing. balanceRB uses the same id as in PayActivity's
 * binder.
 */
package net.galnelio.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PayParkActivity$$ViewBinder implements ViewBinder<PayParkActivity> {
  @Override public void bind(final Finder finder, final PayParkActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493062, "field 'balanceRB'");
    target.balanceRB = finder.castView(view, 2131493062, "field 'balanceRB'");
    view = finder.findRequiredView(source, 2131493064, "field 'alipayRB'");
    target.alipayRB = finder.castView(view, 2131493064, "field 'alipayRB'");
  }

  @Override public void unbind(PayParkActivity target) {
    target.balanceRB = null;
    target.alipayRB = null;
  }
}
