/*
 * Binds the seven login-screen views into LoginActivity's package-private fields: the account and
 * password icons and edit fields, the submit button, and the register and forgot-password texts.
 * Each view is fetched with findRequiredView and then castView, using the same id and a field
 * description the finder can use when the lookup fails. unbind sets exactly those seven fields
 * back to null.
 */
package net.galnelio.main;

import android.view.View;

import butterknife.ButterKnife;

import net.galnelio.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent from the source, so
    // after bind returns every field holds a view. LoginActivity.initViews depends on this when it
    // registers listeners on three of them.
    view = finder.findRequiredView(source, R.id.account_icon, "field 'loginAccountIcon'");
    target.loginAccountIcon = finder.castView(view, R.id.account_icon, "field 'loginAccountIcon'");
    view = finder.findRequiredView(source, R.id.account_edit, "field 'loginAccountEdit'");
    target.loginAccountEdit = finder.castView(view, R.id.account_edit, "field 'loginAccountEdit'");
    view = finder.findRequiredView(source, R.id.password_icon, "field 'loginPasswordIcon'");
    target.loginPasswordIcon = finder.castView(view, R.id.password_icon, "field 'loginPasswordIcon'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'loginPasswordEdit'");
    target.loginPasswordEdit = finder.castView(view, R.id.password_edit, "field 'loginPasswordEdit'");
    view = finder.findRequiredView(source, R.id.login_submit, "field 'loginSubmit'");
    target.loginSubmit = finder.castView(view, R.id.login_submit, "field 'loginSubmit'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'loginRegisterBtn'");
    target.loginRegisterBtn = finder.castView(view, R.id.register_btn, "field 'loginRegisterBtn'");
    view = finder.findRequiredView(source, R.id.password_forget_btn, "field 'loginForgetPwdBtn'");
    target.loginForgetPwdBtn = finder.castView(view, R.id.password_forget_btn, "field 'loginForgetPwdBtn'");
  }

  /**
   * Drops every view reference that bind set, leaving the activity with no pointers into the
   * released layout.
   */
  @Override public void unbind(T target) {
    target.loginAccountIcon = null;
    target.loginAccountEdit = null;
    target.loginPasswordIcon = null;
    target.loginPasswordEdit = null;
    target.loginSubmit = null;
    target.loginRegisterBtn = null;
    target.loginForgetPwdBtn = null;
  }
}
