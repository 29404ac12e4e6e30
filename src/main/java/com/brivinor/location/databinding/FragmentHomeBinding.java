/*
 * Typed references to the home fragment's map view and its four text views (address, friend, help,
 * message), assigned once in the constructor so fragment code uses them directly.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order here is tvHelp before tvMessage, and subclasses must pass views in exactly
   * this order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bmapView, TextView tvAddress, TextView tvFriend, TextView tvHelp, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmapView = bmapView;
    this.tvAddress = tvAddress;
    this.tvFriend = tvFriend;
    this.tvHelp = tvHelp;
    this.tvMessage = tvMessage;
  }
}
