/*
 * Binds the fifteen view fields of BeBusinessActivity to views found by numeric resource id, and
 * clears them again. bind looks up each view through the finder, casts it to the field's type and
 * assigns it directly to the target, so those fields cannot be private. unbind sets the same
 * fifteen fields to null so the activity drops its view references.
 */
package net.galnelio.business;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter lets one binder serve BeBusinessActivity and any subclass of it.
 */
public class BeBusinessActivity$$ViewBinder<T extends BeBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists under source, so a layout missing
    // any of these views fails at bind time rather than later through a null field. The quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, 2131493031, "field 'backLayout'");
    // castView converts the found view to the declared field type and reports the same field name
    // if the view is of another class.
    target.backLayout = finder.castView(view, 2131493031, "field 'backLayout'");
    view = finder.findRequiredView(source, 2131492983, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, 2131492983, "field 'submitBtn'");
    view = finder.findRequiredView(source, 2131492971, "field 'positiveImg'");
    target.positiveImg = finder.castView(view, 2131492971, "field 'positiveImg'");
    view = finder.findRequiredView(source, 2131492973, "field 'negativeImg'");
    target.negativeImg = finder.castView(view, 2131492973, "field 'negativeImg'");
    view = finder.findRequiredView(source, 2131492972, "field 'positiveImgTips'");
    target.positiveImgTips = finder.castView(view, 2131492972, "field 'positiveImgTips'");
    view = finder.findRequiredView(source, 2131492974, "field 'negativeImgTips'");
    target.negativeImgTips = finder.castView(view, 2131492974, "field 'negativeImgTips'");
    view = finder.findRequiredView(source, 2131492981, "field 'areaBtn'");
    target.areaBtn = finder.castView(view, 2131492981, "field 'areaBtn'");
    view = finder.findRequiredView(source, 2131492980, "field 'bankBtn'");
    target.bankBtn = finder.castView(view, 2131492980, "field 'bankBtn'");
    view = finder.findRequiredView(source, 2131492975, "field 'nameEd'");
    target.nameEd = finder.castView(view, 2131492975, "field 'nameEd'");
    view = finder.findRequiredView(source, 2131492978, "field 'phoneEd'");
    target.phoneEd = finder.castView(view, 2131492978, "field 'phoneEd'");
    view = finder.findRequiredView(source, 2131492979, "field 'accountBankNumEd'");
    target.accountBankNumEd = finder.castView(view, 2131492979, "field 'accountBankNumEd'");
    view = finder.findRequiredView(source, 2131492982, "field 'addressEd'");
    target.addressEd = finder.castView(view, 2131492982, "field 'addressEd'");
    view = finder.findRequiredView(source, 2131492976, "field 'maleRb'");
    target.maleRb = finder.castView(view, 2131492976, "field 'maleRb'");
    view = finder.findRequiredView(source, 2131492977, "field 'femaleRb'");
    target.femaleRb = finder.castView(view, 2131492977, "field 'femaleRb'");
    view = finder.findRequiredView(source, 2131492970, "field 'topTipsTx'");
    target.topTipsTx = finder.castView(view, 2131492970, "field 'topTipsTx'");
  }

  /**
   * Clears exactly the fields bind set. Any use of them after this point meets null.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.submitBtn = null;
    target.positiveImg = null;
    target.negativeImg = null;
    target.positiveImgTips = null;
    target.negativeImgTips = null;
    target.areaBtn = null;
    target.bankBtn = null;
    target.nameEd = null;
    target.phoneEd = null;
    target.accountBankNumEd = null;
    target.addressEd = null;
    target.maleRb = null;
    target.femaleRb = null;
    target.topTipsTx = null;
  }
}
