/*
 * Holds the six views of the friend-location screen, a Baidu MapView, a CardView and four
 * TextViews, as final fields set once by the constructor. ActivityFriendLocationBindingImpl
 * supplies them from its bindings array.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityFriendLocationBinding extends ViewDataBinding {
  /**
   * Set from slot 1 (R.id.bmapView) by ActivityFriendLocationBindingImpl.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvTime;

  /**
   * The views are stored exactly as given, in this parameter order; the subclass has to match it
   * when it picks slots, or a TextView lands in the wrong field.
   */
  protected ActivityFriendLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bmapView, CardView cardView, TextView tvAddress, TextView tvNavigation,
      TextView tvNetwork, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmapView = bmapView;
    this.cardView = cardView;
    this.tvAddress = tvAddress;
    this.tvNavigation = tvNavigation;
    this.tvNetwork = tvNetwork;
    this.tvTime = tvTime;
  }
}
