/*
 * Gives typed access to the add-equipment dialog layout and its three LinearLayouts. Every factory
 * ends in the library's inflateInternal or bind with R.layout.dialog_addequipment and casts the
 * result to this type, so that layout must map to a subclass of it or the cast fails. The
 * overloads without a component argument fill in the library's default binding component.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.R;

public abstract class DialogAddequipmentBinding extends ViewDataBinding {

  public final LinearLayout addequip;

  public final LinearLayout addequipGroup;

  public final LinearLayout close;

  /**
   * Subclasses pass in the views they resolved from the layout; the fields are set once here and
   * cannot be reassigned.
   */
  protected DialogAddequipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addequip, LinearLayout addequipGroup, LinearLayout close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addequip = addequip;
    this.addequipGroup = addequipGroup;
    this.close = close;
  }
  public static DialogAddequipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogAddequipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogAddequipmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_addequipment, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout parameters from a
   * container and the caller must add it to one.
   */
  public static DialogAddequipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogAddequipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogAddequipmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_addequipment, null, false, bindingComponent);
  }
  /**
   * The view passed in should be one inflated from dialog_addequipment, since the result is cast
   * to this type.
   */
  public static DialogAddequipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogAddequipmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogAddequipmentBinding)bind(bindingComponent, view, R.layout.dialog_addequipment);
  }
}
