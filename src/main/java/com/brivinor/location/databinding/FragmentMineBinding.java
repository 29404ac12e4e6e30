/*
 * Typed references to the "mine" fragment's user-name, "more" and log-out text views, assigned
 * once in the constructor.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogoutAccount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvUserName;

  /**
   * Subclasses must pass the views in this order: log-out first, user name last.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLogoutAccount, TextView tvMore, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogoutAccount = tvLogoutAccount;
    this.tvMore = tvMore;
    this.tvUserName = tvUserName;
  }
}
