/*
 * Declares the typed view fields of the activity_check_account data binding layout and the static
 * entry points that create an instance of it. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads go into the library
 * bind call. The concrete instance that comes back, ActivityCheckAccountBindingImpl, supplies the
 * field values through the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.ClearEditText;

public abstract class ActivityCheckAccountBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etUser;

  @NonNull
  public final ImageView ivPwd2;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llInputUser;

  @NonNull
  public final RelativeLayout rlInputCode;

  /**
   * Holds the binding object made from the included title bar rather than the bar's root view.
   */
  @NonNull
  public final LayoutTitleBarBinding topBar;

  @NonNull
  public final TextView tvCheckUserTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSend;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The fields are assigned after the super call and stay fixed.
   */
  protected ActivityCheckAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etCode, ClearEditText etUser, ImageView ivPwd2, ImageView ivUser,
      LinearLayout llInputUser, RelativeLayout rlInputCode, LayoutTitleBarBinding topBar,
      TextView tvCheckUserTip, TextView tvNext, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etUser = etUser;
    this.ivPwd2 = ivPwd2;
    this.ivUser = ivUser;
    this.llInputUser = llInputUser;
    this.rlInputCode = rlInputCode;
    this.topBar = topBar;
    this.tvCheckUserTip = tvCheckUserTip;
    this.tvNext = tvNext;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what to inflate, and root and attachToRoot go straight to the library
    // call. This differs from the view bindings in this package, which always inflate detached and
    // add the view themselves.
    return ViewDataBinding.<ActivityCheckAccountBinding>inflateInternal(inflater, R.layout.activity_check_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckAccountBinding>inflateInternal(inflater, R.layout.activity_check_account, null, false, component);
  }

  @NonNull
  public static ActivityCheckAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a ViewDataBinding, so this cast relies on view being the root of an
    // activity_check_account tree.
    return (ActivityCheckAccountBinding)bind(component, view, R.layout.activity_check_account);
  }
}
