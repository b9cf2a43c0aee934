/*
 * Binds ListMapActivity's back layout, go-back button and title text from the given source into
 * the target's fields, each found as a required view and cast to the field's type. unbind sets the
 * same three fields to null, so the activity stops holding the views.
 */
package net.galnelio.main;

import android.view.View;

import butterknife.ButterKnife;

import net.galnelio.R;

public class ListMapActivity$$ViewBinder<T extends ListMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_layout, "field 'backLayout'");
    target.backLayout = finder.castView(view, R.id.back_layout, "field 'backLayout'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'goBackListBtn'");
    target.goBackListBtn = finder.castView(view, R.id.go_back, "field 'goBackListBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleTx'");
    target.titleTx = finder.castView(view, R.id.title_name, "field 'titleTx'");
  }

  @Override public void unbind(T target) {
    target.backLayout = null;
    target.goBackListBtn = null;
    target.titleTx = null;
  }
}
