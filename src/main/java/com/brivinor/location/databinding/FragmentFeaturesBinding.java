/*
 * Binding base for a layout exposing three TextViews as final public fields. The subclass passes
 * each view in, already cast, through the constructor, and the references stay fixed afterwards.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCalling;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMine;

  /**
   * Parameters follow alphabetical field order, which the subclass must match when it picks slots.
   */
  protected FragmentFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCalling, TextView tvLocation, TextView tvMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCalling = tvCalling;
    this.tvLocation = tvLocation;
    this.tvMine = tvMine;
  }
}
