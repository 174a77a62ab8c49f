/*
 * Declares the view fields for activity_reset_pwd as a data binding class, not a plain view
 * binding: it extends ViewDataBinding and is abstract. Concrete instances come from the library's
 * inflateInternal and bind helpers, which choose the implementation by layout ID. The protected
 * constructor then fills these fields once, and the static overloads all route through a binding
 * component.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageView ivPwdConfirmState;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llNewPwd;

  @NonNull
  public final LayoutTitleBarBinding topBar;

  @NonNull
  public final TextView tvPwdFormatTip;

  @NonNull
  public final TextView tvSure;

  /**
   * The first three arguments go straight to the ViewDataBinding constructor; the rest fill the
   * fields, with topBar arriving already wrapped as a nested title bar binding.
   */
  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, EditText etPwdConfirm, ImageView ivPwdConfirmState, ImageView ivPwdState,
      LinearLayout llConfirm, LinearLayout llNewPwd, LayoutTitleBarBinding topBar,
      TextView tvPwdFormatTip, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivPwdConfirmState = ivPwdConfirmState;
    this.ivPwdState = ivPwdState;
    this.llConfirm = llConfirm;
    this.llNewPwd = llNewPwd;
    this.topBar = topBar;
    this.tvPwdFormatTip = tvPwdFormatTip;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses the default binding component and inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here selects the concrete subclass, so it must stay activity_reset_pwd
    // for the result to be of this type.
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
  }

  public static ActivityResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout ID, and this cast
    // narrows it to this class.
    return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
  }
}
