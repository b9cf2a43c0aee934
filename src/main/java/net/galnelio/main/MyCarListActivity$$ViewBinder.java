/*
 * Connects MyCarListActivity's seven package-visible view fields to views in a layout and later
 * releases them. bind finds each view by resource id through the ButterKnife Finder, which reports
 * the named field when a required view is missing, and casts it to the field's type. unbind sets
 * the same seven fields back to null so the activity no longer holds those views.
 */
package net.galnelio.main;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import net.galnelio.R;

public class MyCarListActivity$$ViewBinder<T extends MyCarListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // Each line pairs one resource id with one field; a new bound field needs a line here and a
    // matching null assignment in unbind.
    target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'"), R.id.multiStateView, "field 'mMultiStateView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.addNewCarLayout = finder.castView(finder.findRequiredView(source, R.id.button_add_new_car, "field 'addNewCarLayout'"), R.id.button_add_new_car, "field 'addNewCarLayout'");
    target.backLayout = finder.castView(finder.findRequiredView(source, R.id.layout_back, "field 'backLayout'"), R.id.layout_back, "field 'backLayout'");
    target.containLayout = finder.castView(finder.findRequiredView(source, R.id.layout_car_add, "field 'containLayout'"), R.id.layout_car_add, "field 'containLayout'");
    target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'mainLayout'"), R.id.layout_main, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mMultiStateView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.addNewCarLayout = null;
    target.backLayout = null;
    target.containLayout = null;
    target.mainLayout = null;
  }
}
