/*
 * Holds the three views of the first-use agreement screen, two TextViews and a WebView, as final
 * fields filled by ActivityFristUseProtocolBindingImpl.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFristUseProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final WebView webview;

  /**
   * Fields are stored in parameter order tvAgree, tvNo, webview, which the subclass has to follow.
   */
  protected ActivityFristUseProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvNo, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvNo = tvNo;
    this.webview = webview;
  }
}
