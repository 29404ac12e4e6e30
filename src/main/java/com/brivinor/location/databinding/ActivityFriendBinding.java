/*
 * Gives typed access to the nine views of the activity_friend layout, including a back action
 * image, a floating add-friend button, a RecyclerView and a no-data container with two prompts.
 * Instances come from inflating that layout or from binding a view already built from it. The
 * public overloads without a component use DataBindingUtil's default and call the deprecated
 * component-taking versions, which reach ViewDataBinding.
 */
package com.brivinor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinor.location.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final FloatingActionButton fabAddFriend;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvPrompt2;

  /**
   * Parameters arrive sorted by name, actionBack first and tvPrompt2 last, and are copied
   * one-to-one into the final fields after the base constructor runs.
   */
  protected ActivityFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionBack, RelativeLayout background,
      FloatingActionButton fabAddFriend, AppCompatImageView ivContact, RecyclerView recyclerview,
      RelativeLayout rlNoData, TextView title, TextView tvPrompt1, TextView tvPrompt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.background = background;
    this.fabAddFriend = fabAddFriend;
    this.ivContact = ivContact;
    this.recyclerview = recyclerview;
    this.rlNoData = rlNoData;
    this.title = title;
    this.tvPrompt1 = tvPrompt1;
    this.tvPrompt2 = tvPrompt2;
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated views are added to root as part of
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendBinding>inflateInternal(inflater, R.layout.activity_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, so the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<ActivityFriendBinding>inflateInternal(inflater, R.layout.activity_friend, null, false, component);
  }

  public static ActivityFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an existing view by the activity_friend layout id and casts it to
    // this type.
    return (ActivityFriendBinding)bind(component, view, R.layout.activity_friend);
  }
}
