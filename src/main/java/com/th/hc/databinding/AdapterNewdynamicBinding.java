/*
 * An abstract data binding for adapter_newdynamic that exposes the ivIamgecolor image and the
 * llChoose container. A subclass passes both views to the protected constructor, which stores them
 * in final fields. Every inflate and bind overload routes to ViewDataBinding with the
 * adapter_newdynamic layout id and, unless told otherwise, DataBindingUtil's default component.
 * Each instance therefore stays tied to the one view tree it was created for.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.hc.R;

public abstract class AdapterNewdynamicBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced.
   */
  @NonNull
  public final ImageView ivIamgecolor;

  @NonNull
  public final LinearLayout llChoose;

  /**
   * Stores the two views after ViewDataBinding's constructor has run; the other three arguments go
   * to super unchanged.
   */
  protected AdapterNewdynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIamgecolor, LinearLayout llChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIamgecolor = ivIamgecolor;
    this.llChoose = llChoose;
  }

  @NonNull
  public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewdynamicBinding>inflateInternal(inflater, R.layout.adapter_newdynamic, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no layout params from a container.
    return ViewDataBinding.<AdapterNewdynamicBinding>inflateInternal(inflater, R.layout.adapter_newdynamic, null, false, component);
  }

  public static AdapterNewdynamicBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to come from adapter_newdynamic.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterNewdynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view and layout through the library, then casts it
    // to this type.
    return (AdapterNewdynamicBinding)bind(component, view, R.layout.adapter_newdynamic);
  }
}
