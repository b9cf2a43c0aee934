/*
 * Binds four views of MyTradeRecordActivity to its fields and clears them again. bind looks each
 * view up by its numeric id in the given source, casts it to the field's declared type and stores
 * it; unbind drops those references.
 */
package net.galnelio.main;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MyTradeRecordActivity$$ViewBinder implements ButterKnife.ViewBinder<MyTradeRecordActivity> {
  /**
   * Each field is filled by a required lookup followed by a cast, so a layout without one of these
   * ids fails here instead of leaving a null field for initViews to hit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final MyTradeRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493037, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, 2131493037, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, 2131493038, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131493038, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131493039, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131493039, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131493031, "field 'backLayout'");
    target.backLayout = finder.castView(view, 2131493031, "field 'backLayout'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(MyTradeRecordActivity target) {
    target.mMultiStateView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.backLayout = null;
  }
}
