/*
 * An abstract data binding for adapter_direction that exposes the rlGround container and the
 * tvLvdong label. A subclass fills these two fields through the protected constructor. Callers get
 * an instance through the inflate and bind overloads. All of them end in ViewDataBinding with the
 * adapter_direction layout id and, unless one is given, the default binding component.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.hc.R;

public abstract class AdapterDirectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found. Because it is final, it always
   * refers to this instance's own view tree.
   */
  @NonNull
  public final RelativeLayout rlGround;

  @NonNull
  public final TextView tvLvdong;

  /**
   * super runs first, then the two views are stored; _localFieldCount is passed on unchanged.
   */
  protected AdapterDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlGround, TextView tvLvdong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGround = rlGround;
    this.tvLvdong = tvLvdong;
  }

  @NonNull
  public static AdapterDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdapterDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDirectionBinding>inflateInternal(inflater, R.layout.adapter_direction, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent, no attachment, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDirectionBinding>inflateInternal(inflater, R.layout.adapter_direction, null, false, component);
  }

  public static AdapterDirectionBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from adapter_direction.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**

   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterDirectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library associates with this view for adapter_direction, cast to
    // this type.
    return (AdapterDirectionBinding)bind(component, view, R.layout.adapter_direction);
  }
}
