/*
 * Abstract data binding for the adapter_equipment_group item layout, holding nine views plus
 * bindable title and visible values. It mirrors AdapterEquipmentBinding but adds a tvDeviceCount
 * label and has no llDisconnect or imageSerial views. Callers get an instance only through the
 * inflate and bind overloads, which hand R.layout.adapter_equipment_group to the ViewDataBinding
 * helpers. The setters are abstract and supplied by a subclass.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.R;

public abstract class AdapterEquipmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEaitor;

  @NonNull
  public final ImageView ivMyCommunityAdd;

  @NonNull
  public final LinearLayout llDelect;

  @NonNull
  public final LinearLayout llEditor;

  /**
   * A RelativeLayout, although it shares the ll prefix with the LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout llEquip;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvMacadress;

  @NonNull
  public final TextView tvMyCommunitAdd;

  /**
   * null until a subclass setter stores a title; getTitle returns it as is.
   */
  @Bindable
  protected String mTitle;

  /**
   * false until a subclass setter stores a value.
   */
  @Bindable
  protected boolean mVisible;

  /**
   * Views arrive in a fixed positional order. Several share a type, so a subclass that swaps two
   * arguments still compiles but wires the wrong views.
   */
  protected AdapterEquipmentGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageEaitor, ImageView ivMyCommunityAdd,
      LinearLayout llDelect, LinearLayout llEditor, RelativeLayout llEquip, LinearLayout llLayout,
      TextView tvDeviceCount, TextView tvMacadress, TextView tvMyCommunitAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEaitor = imageEaitor;
    this.ivMyCommunityAdd = ivMyCommunityAdd;
    this.llDelect = llDelect;
    this.llEditor = llEditor;
    this.llEquip = llEquip;
    this.llLayout = llLayout;
    this.tvDeviceCount = tvDeviceCount;
    this.tvMacadress = tvMacadress;
    this.tvMyCommunitAdd = tvMyCommunitAdd;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVisible(boolean Visible);

  public boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not use the deprecated
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The form the other inflate overloads reduce to. It passes root and attachToRoot unchanged to
    // inflateInternal.
    return ViewDataBinding.<AdapterEquipmentGroupBinding>inflateInternal(inflater, R.layout.adapter_equipment_group, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterEquipmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<AdapterEquipmentGroupBinding>inflateInternal(inflater, R.layout.adapter_equipment_group, null, false, component);
  }

  @NonNull
  public static AdapterEquipmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static AdapterEquipmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper's result is cast to this type, so the view passed in must belong to a binding of
    // adapter_equipment_group.
    return (AdapterEquipmentGroupBinding)bind(component, view, R.layout.adapter_equipment_group);
  }
}
