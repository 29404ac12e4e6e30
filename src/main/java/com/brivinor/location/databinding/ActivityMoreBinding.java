/*
 * Binding base for a layout exposing five TextViews as final public fields. The subclass supplies
 * every view, already cast, through the constructor, and the references stay fixed afterwards.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView tvLoginout;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  /**
   * Parameters follow alphabetical field order; the subclass decides which mapBindings slot feeds
   * each one.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView feedback, TextView tvLoginout, TextView xieyi, TextView yinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.feedback = feedback;
    this.tvLoginout = tvLoginout;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
  }
}
