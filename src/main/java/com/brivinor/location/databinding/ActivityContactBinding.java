/*
 * Holds typed references to the eight views of the activity_contact layout, among them a
 * RecyclerView, a SideBarView, a no-data container and several text views. Static inflate and bind
 * methods create an instance; the variants without a component use DataBindingUtil's default one
 * and call through to the variants that take it. ActivityContactBindingImpl supplies the concrete
 * constructor that fills these fields.
 */
package com.brivinor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinor.location.R;
import com.brivinor.location.customize.SideBarView;

public abstract class ActivityContactBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rlNoData;

  @NonNull
  public final SideBarView sidebar;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrompt1;

  @NonNull
  public final TextView tvPrompt2;

  /**
   * The parameter order differs from the slot order in the bindings array: the Impl subclass
   * passes bindings[0], [5], [1], [7], [6], [4], [2], [3] so each slot lands on the right field,
   * for example slot 5 goes to recyclerview.
   */
  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, RecyclerView recyclerview, LinearLayout rlNoData,
      SideBarView sidebar, TextView tvDialog, TextView tvPermission, TextView tvPrompt1,
      TextView tvPrompt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.recyclerview = recyclerview;
    this.rlNoData = rlNoData;
    this.sidebar = sidebar;
    this.tvDialog = tvDialog;
    this.tvPermission = tvPermission;
    this.tvPrompt1 = tvPrompt1;
    this.tvPrompt2 = tvPrompt2;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the activity_contact layout id; only the
    // parent, the attach choice and the component vary between callers.
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

  public static ActivityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to this type.
    return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
  }
}
