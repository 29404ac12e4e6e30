/*
 * Binding base for the login layout, holding final references to two EditTexts, a CheckBox and
 * four TextViews. Subclasses pass each view in, already cast, through the constructor, and the
 * fields never change afterwards.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolEnd;

  @NonNull
  public final TextView tvRegister;

  /**
   * The argument order must match what the subclass passes, because it picks each view by its
   * mapBindings slot and not by name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProtocol, EditText etPassword, EditText etPhone, TextView tvLogin,
      TextView tvProtocol, TextView tvProtocolEnd, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvProtocolEnd = tvProtocolEnd;
    this.tvRegister = tvRegister;
  }
}
