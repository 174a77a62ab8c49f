/*
 * Abstract data binding for the adapter_addequip item layout, exposing its three text views, with
 * a concrete subclass supplying the binding logic. Every inflate and bind overload ends in a
 * ViewDataBinding static helper given R.layout.adapter_addequip. The non-deprecated overloads pass
 * DataBindingUtil's default component, and the deprecated ones take the component from the caller.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.R;

public abstract class AdapterAddequipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBlename;

  @NonNull
  public final TextView tvMac;

  /**
   * Protected, so instances come only through a subclass created by the ViewDataBinding helpers
   * used below. The views are stored exactly as given.
   */
  protected AdapterAddequipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdd, TextView tvBlename, TextView tvMac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvBlename = tvBlename;
    this.tvMac = tvMac;
  }

  @NonNull
  public static AdapterAddequipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdapterAddequipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form that the others call. It passes root and attachToRoot unchanged to
    // inflateInternal together with the layout id.
    return ViewDataBinding.<AdapterAddequipBinding>inflateInternal(inflater, R.layout.adapter_addequip, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAddequipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterAddequipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<AdapterAddequipBinding>inflateInternal(inflater, R.layout.adapter_addequip, null, false, component);
  }

  @NonNull
  public static AdapterAddequipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static AdapterAddequipBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper's result is cast to this type, so the view passed in must belong to a binding of
    // adapter_addequip.
    return (AdapterAddequipBinding)bind(component, view, R.layout.adapter_addequip);
  }
}
