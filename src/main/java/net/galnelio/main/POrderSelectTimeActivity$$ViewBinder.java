/*
 * Binds nine views of POrderSelectTimeActivity to its fields and clears them again. bind finds
 * each view by numeric id in the source and casts it to the field's declared type. The three
 * space-count labels, the begin date and time labels with their clickable layout, and the end date
 * and time labels with their layout are all required. unbind sets every one of these fields back
 * to null.
 */
package net.galnelio.main;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class POrderSelectTimeActivity$$ViewBinder implements ButterKnife.ViewBinder<POrderSelectTimeActivity> {
  /**
   * Required lookups fail on a missing id, so every one of these nine views must exist in the
   * activity's layout before initViews runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final POrderSelectTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493058, "field 'remingTx'");
    target.remingTx = finder.castView(view, 2131493058, "field 'remingTx'");
    view = finder.findRequiredView(source, 2131493056, "field 'totalTx'");
    target.totalTx = finder.castView(view, 2131493056, "field 'totalTx'");
    view = finder.findRequiredView(source, 2131493057, "field 'hadParkTx'");
    target.hadParkTx = finder.castView(view, 2131493057, "field 'hadParkTx'");
    view = finder.findRequiredView(source, 2131493050, "field 'beginTimeLayout'");
    target.beginTimeLayout = finder.castView(view, 2131493050, "field 'beginTimeLayout'");
    view = finder.findRequiredView(source, 2131493051, "field 'beginDateTx'");
    target.beginDateTx = finder.castView(view, 2131493051, "field 'beginDateTx'");
    view = finder.findRequiredView(source, 2131493052, "field 'beginTimeTx'");
    target.beginTimeTx = finder.castView(view, 2131493052, "field 'beginTimeTx'");
    view = finder.findRequiredView(source, 2131493053, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, 2131493053, "field 'timeLayout'");
    view = finder.findRequiredView(source, 2131493054, "field 'endDateTx'");
    target.endDateTx = finder.castView(view, 2131493054, "field 'endDateTx'");
    view = finder.findRequiredView(source, 2131493055, "field 'endTimeTx'");
    target.endTimeTx = finder.castView(view, 2131493055, "field 'endTimeTx'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order.
   */
  @Override public void unbind(POrderSelectTimeActivity target) {
    target.remingTx = null;
    target.totalTx = null;
    target.hadParkTx = null;
    target.beginTimeLayout = null;
    target.beginDateTx = null;
    target.beginTimeTx = null;
    target.timeLayout = null;
    target.endDateTx = null;
    target.endTimeTx = null;
  }
}
