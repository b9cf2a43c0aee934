/*
 * Connects AddNewCarFragment's six view fields to views found in the given source. bind looks each
 * one up as required and casts it to the field's type, and unbind sets the same six fields back to
 * null.
 */
package net.galnelio.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class AddNewCarFragment$$ViewBinder implements ButterKnife.ViewBinder<AddNewCarFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final AddNewCarFragment target, Object source) {
    View view;
    // Each field uses one id for both the lookup and the cast. The quoted text names the field in
    // the error raised when that view is absent.
    view = finder.findRequiredView(source, 2131492968, "field 'agreementTx'");
    target.agreementTx = finder.castView(view, 2131492968, "field 'agreementTx'");
    view = finder.findRequiredView(source, 2131492967, "field 'agreementCB'");
    target.agreementCB = finder.castView(view, 2131492967, "field 'agreementCB'");
    view = finder.findRequiredView(source, 2131492965, "field 'numberET'");
    target.numberET = finder.castView(view, 2131492965, "field 'numberET'");
    view = finder.findRequiredView(source, 2131492966, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, 2131492966, "field 'submitBtn'");
    view = finder.findRequiredView(source, 2131493031, "field 'backLayout'");
    target.backLayout = finder.castView(view, 2131493031, "field 'backLayout'");
    view = finder.findRequiredView(source, 2131493030, "field 'titleTx'");
    target.titleTx = finder.castView(view, 2131493030, "field 'titleTx'");
  }

  /**
   * Leaves the target holding no view references.
   */
  @Override public void unbind(AddNewCarFragment target) {
    target.agreementTx = null;
    target.agreementCB = null;
    target.numberET = null;
    target.submitBtn = null;
    target.backLayout = null;
    target.titleTx = null;
  }
}
