/*
 * Gives typed access to the ten views of the activity_add_friend layout, including the phone input
 * field, the contact icon and several prompt text views. Callers obtain an instance by inflating
 * the layout or binding an existing view. The shorter overloads substitute DataBindingUtil's
 * default component and delegate to the component-taking versions, which call into
 * ViewDataBinding.
 */
package com.brivinor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivinor.location.R;

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final LinearLayout rlVerificationCode;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvPrompt2;

  @NonNull
  public final TextView tvPrompt3;

  /**
   * Each argument is stored unchanged in the matching final field, so a subclass must pass the
   * views in exactly this parameter order; swapping two TextView arguments would still compile but
   * would put the wrong view behind each prompt field.
   */
  protected ActivityAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, EditText etPhone, AppCompatImageView icon,
      AppCompatImageView ivContact, LinearLayout rlVerificationCode, TextView tvAddFriend,
      TextView tvPrompt, TextView tvPrompt1, TextView tvPrompt2, TextView tvPrompt3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.etPhone = etPhone;
    this.icon = icon;
    this.ivContact = ivContact;
    this.rlVerificationCode = rlVerificationCode;
    this.tvAddFriend = tvAddFriend;
    this.tvPrompt = tvPrompt;
    this.tvPrompt1 = tvPrompt1;
    this.tvPrompt2 = tvPrompt2;
    this.tvPrompt3 = tvPrompt3;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root when one is given; with attachToRoot false the view takes its layout
    // parameters from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendBinding>inflateInternal(inflater, R.layout.activity_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFriendBinding>inflateInternal(inflater, R.layout.activity_add_friend, null, false, component);
  }

  public static ActivityAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; the lookup for
    // the view is keyed by the activity_add_friend layout id.
    return (ActivityAddFriendBinding)bind(component, view, R.layout.activity_add_friend);
  }
}
