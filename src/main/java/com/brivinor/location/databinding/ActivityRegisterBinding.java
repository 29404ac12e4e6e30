/*
 * Binding base for the registration layout, holding final references to three EditTexts, one
 * CheckBox, one LinearLayout and five TextViews. The subclass passes every view in already cast,
 * and none of the references changes after construction.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final LinearLayout rlVerificationCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolEnd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterPrompt;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Ten views arrive in the parameter order shown, which is alphabetical by field name. The
   * subclass must pass its slots in this same order, because swapping two EditTexts or two
   * TextViews would still cast without error.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProtocol, EditText etPassword, EditText etPhone, EditText etVerification,
      LinearLayout rlVerificationCode, TextView tvProtocol, TextView tvProtocolEnd,
      TextView tvRegister, TextView tvRegisterPrompt, TextView tvVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.rlVerificationCode = rlVerificationCode;
    this.tvProtocol = tvProtocol;
    this.tvProtocolEnd = tvProtocolEnd;
    this.tvRegister = tvRegister;
    this.tvRegisterPrompt = tvRegisterPrompt;
    this.tvVerificationCode = tvVerificationCode;
  }
}
