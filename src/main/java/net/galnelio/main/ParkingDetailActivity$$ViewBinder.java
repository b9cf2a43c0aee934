/*
 * ButterKnife binder that finds the comment text view in the source and assigns it to
 * ParkingDetailActivity.commentTx, then sets the field back to null on unbind.
 */
package net.galnelio.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ParkingDetailActivity$$ViewBinder implements ViewBinder<ParkingDetailActivity> {
  @Override public void bind(final Finder finder, final ParkingDetailActivity target, Object source) {
    View view;
    // findRequiredView fails if the view is absent, and the field name is used in the error
    // message.
    view = finder.findRequiredView(source, 2131493365, "field 'commentTx'");
    target.commentTx = (TextView) finder.castView(view, 2131493365, "field 'commentTx'");
  }

  @Override public void unbind(ParkingDetailActivity target) {
    target.commentTx = null;
  }
}
