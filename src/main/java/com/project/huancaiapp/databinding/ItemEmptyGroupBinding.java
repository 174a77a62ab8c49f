/*
 * Gives typed access to the empty-group item layout, which exposes no views or variables of its
 * own. Every factory calls the library's inflateInternal or bind with R.layout.item_empty_group
 * and casts the result to this type. The overloads without a component argument supply the
 * library's default binding component.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.R;

public abstract class ItemEmptyGroupBinding extends ViewDataBinding {

  /**
   * There are no view fields, so subclasses pass only the component, the root and the local field
   * count through to the parent.
   */
  protected ItemEmptyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemEmptyGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_group, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and attachToRoot false, so the root carries no container layout
   * parameters until the caller adds it somewhere.
   */
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemEmptyGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_group, null, false, bindingComponent);
  }
  /**
   * The view should come from item_empty_group, because the result is cast to this type.
   */
  public static ItemEmptyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemEmptyGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemEmptyGroupBinding)bind(bindingComponent, view, R.layout.item_empty_group);
  }
}
