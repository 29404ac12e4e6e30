/*
 * Typed references to the system-message fragment's list and its empty-state layout, assigned once
 * in the constructor so fragment code reaches them without looking views up by id.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rlNoData;

  /**
   * The subclass passes in the views it has already located; both fields are final.
   */
  protected FragmentSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, LinearLayout rlNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.rlNoData = rlNoData;
  }
}
