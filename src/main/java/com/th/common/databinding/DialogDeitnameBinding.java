/*
 * Declares the data-binding base for the edit-name dialog layout, with fields for the
 * ClearEditText, the close and confirm containers and the title text. The class is abstract. Its
 * static inflate and bind methods all pass through to ViewDataBinding, which builds the concrete
 * binding for R.layout.dialog_deitname. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.R;
import com.th.common.widget.ClearEditText;

public abstract class DialogDeitnameBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a concrete subclass calls it, passing the views already found and the local
   * field count on to ViewDataBinding.
   */
  protected DialogDeitnameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etName, LinearLayout llClose, LinearLayout llSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.llClose = llClose;
    this.llSure = llSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeitnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeitnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the real root and attachToRoot directly, unlike the view-binding
    // classes, which add the view themselves.
    return ViewDataBinding.<DialogDeitnameBinding>inflateInternal(inflater, R.layout.dialog_deitname, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeitnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeitnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<DialogDeitnameBinding>inflateInternal(inflater, R.layout.dialog_deitname, null, false, component);
  }

  public static DialogDeitnameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeitnameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type, using the layout id to select which
    // binding is created for the view.
    return (DialogDeitnameBinding)bind(component, view, R.layout.dialog_deitname);
  }
}
