/*
 * Binds YiPayWebViewActivity's mWebView field to its required view and sets it to null on unbind;
 * setupWebView reads this field, so binding must come first.
 */
package net.galnelio.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class YiPayWebViewActivity$$ViewBinder implements ViewBinder<YiPayWebViewActivity> {
  @Override public void bind(final Finder finder, final YiPayWebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493106, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131493106, "field 'mWebView'");
  }

  @Override public void unbind(YiPayWebViewActivity target) {
    target.mWebView = null;
  }
}
