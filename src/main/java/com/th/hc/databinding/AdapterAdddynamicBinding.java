/*
 * Provides the entry points for creating the data binding of the adapter_adddynamic layout, which
 * exposes no view fields of its own. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, called with the adapter_adddynamic layout id. When no component is
 * passed, DataBindingUtil's default component is used. The concrete object returned is chosen by
 * the data binding library for that layout.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.hc.R;

public abstract class AdapterAdddynamicBinding extends ViewDataBinding {
  /**
   * Passes the binding component, the root view and the local field count through to
   * ViewDataBinding unchanged. It is protected, so only subclasses can construct an instance.
   */
  protected AdapterAdddynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterAdddynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdapterAdddynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAdddynamicBinding>inflateInternal(inflater, R.layout.adapter_adddynamic, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAdddynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterAdddynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view receives no layout params from a
    // parent.
    return ViewDataBinding.<AdapterAdddynamicBinding>inflateInternal(inflater, R.layout.adapter_adddynamic, null, false, component);
  }

  public static AdapterAdddynamicBinding bind(@NonNull View view) {
    // Uses the default component. The view passed in must come from adapter_adddynamic for the
    // cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterAdddynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterAdddynamicBinding)bind(component, view, R.layout.adapter_adddynamic);
  }
}
