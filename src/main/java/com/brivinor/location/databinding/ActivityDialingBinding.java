/*
 * Provides typed references to the eighteen views of the activity_dialing layout: a Chronometer,
 * one image button, seven image views and nine text views. Instances are made by inflating the
 * layout or binding an existing view. The overloads that take no component fill in
 * DataBindingUtil's default and delegate to the overloads that take one. A subclass must call the
 * protected constructor with the views in the exact order of its parameters.
 */
package com.brivinor.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivinor.location.R;

public abstract class ActivityDialingBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer2;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Parameters, like the fields, follow string order of the names rather than numeric order, so
   * textView10 through textView13 come before textView3; a subclass passing views in numeric order
   * would put textView3's view into textView10.
   */
  protected ActivityDialingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer chronometer2, ImageButton imageButton2, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView3, TextView textView4, TextView textView5,
      TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer2 = chronometer2;
    this.imageButton2 = imageButton2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @NonNull
  public static ActivityDialingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root may be null, in which case attachToRoot has
    // no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialingBinding>inflateInternal(inflater, R.layout.activity_dialing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout parameters of the root element of activity_dialing
    // are not applied until the caller adds the view to a container.
    return ViewDataBinding.<ActivityDialingBinding>inflateInternal(inflater, R.layout.activity_dialing, null, false, component);
  }

  public static ActivityDialingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the lookup is keyed by the activity_dialing layout id.
    return (ActivityDialingBinding)bind(component, view, R.layout.activity_dialing);
  }
}
