/*
 * Data-binding base for the add-group dialog layout: the name field, the close and confirm
 * containers and the title text. The static inflate and bind methods go through ViewDataBinding,
 * which builds DialogAddGroupBindingImpl for R.layout.dialog_add_group.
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

public abstract class DialogAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView title;

  /**
   * Protected, so only a concrete subclass calls it, passing the views already found and the local
   * field count on to ViewDataBinding.
   */
  protected DialogAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etName, LinearLayout llClose, LinearLayout llSure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.llClose = llClose;
    this.llSure = llSure;
    this.title = title;
  }

  @NonNull
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the real root and attachToRoot directly, unlike the view-binding
    // classes, which add the view themselves.
    return ViewDataBinding.<DialogAddGroupBinding>inflateInternal(inflater, R.layout.dialog_add_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<DialogAddGroupBinding>inflateInternal(inflater, R.layout.dialog_add_group, null, false, component);
  }

  public static DialogAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type, using the layout id to select which
    // binding is created for the view.
    return (DialogAddGroupBinding)bind(component, view, R.layout.dialog_add_group);
  }
}
