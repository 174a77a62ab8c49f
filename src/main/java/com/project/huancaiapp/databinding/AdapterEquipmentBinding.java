/*
 * Abstract data binding for the adapter_equipment item layout, holding its ten views and two
 * bindable variables, a title string and a visible flag. The getters read the protected fields
 * directly, while the setters are left to the subclass. Instances come from the inflate and bind
 * overloads. All of them route to ViewDataBinding helpers with R.layout.adapter_equipment, using
 * DataBindingUtil's default component unless one is passed in.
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

public abstract class AdapterEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEaitor;

  @NonNull
  public final ImageView imageSerial;

  @NonNull
  public final ImageView ivMyCommunityAdd;

  @NonNull
  public final LinearLayout llDelect;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final LinearLayout llEditor;

  /**
   * Typed RelativeLayout although the other ll fields are LinearLayout.
   * AdapterEquipmentBindingImpl fills it from slot 0 of its bindings array, which holds the item's
   * root.
   */
  @NonNull
  public final RelativeLayout llEquip;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvMacadress;

  @NonNull
  public final TextView tvMyCommunitAdd;

  /**
   * Written only by the subclass setter, and null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  /**
   * false until setVisible is called.
   */
  @Bindable
  protected boolean mVisible;

  protected AdapterEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEaitor, ImageView imageSerial, ImageView ivMyCommunityAdd,
      LinearLayout llDelect, LinearLayout llDisconnect, LinearLayout llEditor,
      RelativeLayout llEquip, LinearLayout llLayout, TextView tvMacadress, TextView tvMyCommunitAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEaitor = imageEaitor;
    this.imageSerial = imageSerial;
    this.ivMyCommunityAdd = ivMyCommunityAdd;
    this.llDelect = llDelect;
    this.llDisconnect = llDisconnect;
    this.llEditor = llEditor;
    this.llEquip = llEquip;
    this.llLayout = llLayout;
    this.tvMacadress = tvMacadress;
    this.tvMyCommunitAdd = tvMyCommunitAdd;
  }

  /**
   * Implemented in AdapterEquipmentBindingImpl, where it only stores the value in mTitle, so
   * getTitle returns that same reference.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * In AdapterEquipmentBindingImpl this only assigns mVisible, which getVisible reads back.
   */
  public abstract void setVisible(boolean Visible);

  public boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static AdapterEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdapterEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form that the other inflate overloads call. It passes root and
    // attachToRoot unchanged to inflateInternal.
    return ViewDataBinding.<AdapterEquipmentBinding>inflateInternal(inflater, R.layout.adapter_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<AdapterEquipmentBinding>inflateInternal(inflater, R.layout.adapter_equipment, null, false, component);
  }

  @NonNull
  public static AdapterEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static AdapterEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the helper's result, so the view must belong to a binding of adapter_equipment.
    return (AdapterEquipmentBinding)bind(component, view, R.layout.adapter_equipment);
  }
}
