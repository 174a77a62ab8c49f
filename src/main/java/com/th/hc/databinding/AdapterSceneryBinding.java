/*
 * An abstract data binding for adapter_scenery that exposes six views: a checkbox, an image, two
 * RelativeLayouts, a LinearLayout and a label. AdapterSceneryBindingImpl supplies them through the
 * protected constructor, picking each one out of the array its mapping step builds. Callers never
 * construct an instance directly. They use inflate, or bind on an already inflated view, and every
 * overload ends in ViewDataBinding with the adapter_scenery layout id and the default component
 * unless one is given.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.hc.R;

/**
 * 景区
 */

public abstract class AdapterSceneryBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set only by the constructor.
   */
  @NonNull
  public final CheckBox checkScenery;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout llEquip;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final LinearLayout shoppingtrolleryDelete;

  @NonNull
  public final TextView tvType;

  /**
   * A subclass must pass the views in exactly this parameter order. AdapterSceneryBindingImpl
   * supplies array slots 3, 5, 1, 2, 6 and 4 to match it.
   */
  protected AdapterSceneryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkScenery, ImageView ivType, RelativeLayout llEquip, RelativeLayout rlLayout,
      LinearLayout shoppingtrolleryDelete, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkScenery = checkScenery;
    this.ivType = ivType;
    this.llEquip = llEquip;
    this.rlLayout = rlLayout;
    this.shoppingtrolleryDelete = shoppingtrolleryDelete;
    this.tvType = tvType;
  }

  @NonNull
  public static AdapterSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdapterSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSceneryBinding>inflateInternal(inflater, R.layout.adapter_scenery, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSceneryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root of adapter_scenery receives no layout params from a container.
    return ViewDataBinding.<AdapterSceneryBinding>inflateInternal(inflater, R.layout.adapter_scenery, null, false, component);
  }

  public static AdapterSceneryBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from adapter_scenery.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterSceneryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's binding for this view and layout, cast to the abstract type.
    return (AdapterSceneryBinding)bind(component, view, R.layout.adapter_scenery);
  }
}
