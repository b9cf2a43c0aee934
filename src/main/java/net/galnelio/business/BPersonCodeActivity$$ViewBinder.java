/*
 * Binds BPersonCodeActivity's image and back-layout fields to views found by resource id, and sets
 * them back to null on unbind. BaseFragmentActivity.onCreate calls ButterKnife.bind before
 * initViews, so both fields are set when initViews runs.
 */
package net.galnelio.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class BPersonCodeActivity$$ViewBinder implements ButterKnife.ViewBinder<BPersonCodeActivity> {

  @Override public void bind(ButterKnife.Finder finder, BPersonCodeActivity target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the view is absent; the base
    // onCreate catches it and shows a toast, then finishes.
    view = finder.findRequiredView(source, 2131492984, "field 'codeImg'");
    target.codeImg = finder.<ImageView>castView(view, 2131492984, "field 'codeImg'");
    view = finder.findRequiredView(source, 2131493031, "field 'backLayout'");
    target.backLayout = finder.<LinearLayout>castView(view, 2131493031, "field 'backLayout'");
  }

  @Override public void unbind(BPersonCodeActivity target) {
    target.codeImg = null;
    target.backLayout = null;
  }
}
