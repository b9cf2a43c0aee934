/*
 * In bind, attaches the required view found under one fixed numeric id to the target's
 * coloredRatingBar field, which SendCommentActivity sets to 5 in initViews; in unbind, sets the
 * field back to null.
 */
package net.galnelio.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SendCommentActivity$$ViewBinder<T extends net.galnelio.main.SendCommentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493093, "field 'coloredRatingBar'");
    target.coloredRatingBar = finder.castView(view, 2131493093, "field 'coloredRatingBar'");
  }

  @Override public void unbind(T target) {
    target.coloredRatingBar = null;
  }
}
