/*
 * In bind, fills the target activity's titleTx and backLayout fields with the required views found
 * under two fixed numeric ids; in unbind, sets both back to null. SelectCityActivity reads both
 * fields in initViews, so bind has to run before then.
 */
package net.galnelio.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectCityActivity$$ViewBinder<T extends net.galnelio.main.SelectCityActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493030, "field 'titleTx'");
    target.titleTx = finder.castView(view, 2131493030, "field 'titleTx'");
    view = finder.findRequiredView(source, 2131493031, "field 'backLayout'");
    target.backLayout = finder.castView(view, 2131493031, "field 'backLayout'");
  }

  @Override public void unbind(T target) {
    target.titleTx = null;
    target.backLayout = null;
  }
}
