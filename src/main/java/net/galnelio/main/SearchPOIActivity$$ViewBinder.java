/*
 * In bind, attaches the required view found under one fixed numeric id to the target activity's
 * topCityBtn field; in unbind, sets that field back to null.
 */
package net.galnelio.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchPOIActivity$$ViewBinder<T extends net.galnelio.main.SearchPOIActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493092, "field 'topCityBtn'");
    target.topCityBtn = finder.castView(view, 2131493092, "field 'topCityBtn'");
  }

  @Override public void unbind(T target) {
    target.topCityBtn = null;
  }
}
