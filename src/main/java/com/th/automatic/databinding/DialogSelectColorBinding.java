/*
 * Binds the dialog_select_color layout, exposing its two sections, a common-colour list, three
 * colour pickers with their image views, an RGB group and the cancel and confirm texts as final
 * typed fields. inflate creates the tree and calls bind; bind resolves all thirteen children by id
 * and builds the object only when every one is found. Because the pickers are declared as the
 * common module's widget classes, the layout must use those exact classes at these ids. One lookup
 * failure aborts the whole bind, so the dialog never sees a half-filled binding.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.RGBGroup;
import com.th.common.widget.sweepcolor.ColorWheelView;

public final class DialogSelectColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child located by id, distinct from rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivPickerRing;

  @NonNull
  public final AppCompatImageView ivPickerRingWhite;

  @NonNull
  public final AppCompatImageView ivPickerWheel;

  @NonNull
  public final ConstraintLayout layoutColorCommon;

  @NonNull
  public final ConstraintLayout layoutColorPicker;

  @NonNull
  public final RecyclerView listCommonColor;

  /**
   * The search result is assigned to HSVRingColorView, ArcSeekBar and ColorWheelView types; a view
   * of another class at these ids throws ClassCastException in bind.
   */
  @NonNull
  public final HSVRingColorView pickerRing;

  @NonNull
  public final ArcSeekBar pickerRingWhite;

  @NonNull
  public final ColorWheelView pickerWheel;

  @NonNull
  public final RGBGroup rgbGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameter order matches the field order and the order of lookups in bind; keep all three in
   * step when adding a view.
   */
  private DialogSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView ivPickerRing,
      @NonNull AppCompatImageView ivPickerRingWhite, @NonNull AppCompatImageView ivPickerWheel,
      @NonNull ConstraintLayout layoutColorCommon, @NonNull ConstraintLayout layoutColorPicker,
      @NonNull RecyclerView listCommonColor, @NonNull HSVRingColorView pickerRing,
      @NonNull ArcSeekBar pickerRingWhite, @NonNull ColorWheelView pickerWheel,
      @NonNull RGBGroup rgbGroup, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivPickerRing = ivPickerRing;
    this.ivPickerRingWhite = ivPickerRingWhite;
    this.ivPickerWheel = ivPickerWheel;
    this.layoutColorCommon = layoutColorCommon;
    this.layoutColorPicker = layoutColorPicker;
    this.listCommonColor = listCommonColor;
    this.pickerRing = pickerRing;
    this.pickerRingWhite = pickerRingWhite;
    this.pickerWheel = pickerWheel;
    this.rgbGroup = rgbGroup;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root rather than parent, and parent,
    // if given, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_select_color, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so whichever child is missing first, say picker_wheel when
    // the earlier ten are present, is the id left for the error message.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_picker_ring;
      AppCompatImageView ivPickerRing = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerRing == null) {
        break missingId;
      }

      id = R.id.iv_picker_ring_white;
      AppCompatImageView ivPickerRingWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerRingWhite == null) {
        break missingId;
      }

      id = R.id.iv_picker_wheel;
      AppCompatImageView ivPickerWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerWheel == null) {
        break missingId;
      }

      id = R.id.layout_color_common;
      ConstraintLayout layoutColorCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorCommon == null) {
        break missingId;
      }

      id = R.id.layout_color_picker;
      ConstraintLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorPicker == null) {
        break missingId;
      }

      id = R.id.list_common_color;
      RecyclerView listCommonColor = ViewBindings.findChildViewById(rootView, id);
      if (listCommonColor == null) {
        break missingId;
      }

      id = R.id.picker_ring;
      HSVRingColorView pickerRing = ViewBindings.findChildViewById(rootView, id);
      if (pickerRing == null) {
        break missingId;
      }

      id = R.id.picker_ring_white;
      ArcSeekBar pickerRingWhite = ViewBindings.findChildViewById(rootView, id);
      if (pickerRingWhite == null) {
        break missingId;
      }

      id = R.id.picker_wheel;
      ColorWheelView pickerWheel = ViewBindings.findChildViewById(rootView, id);
      if (pickerWheel == null) {
        break missingId;
      }

      id = R.id.rgb_group;
      RGBGroup rgbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgbGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after all children were found.
      return new DialogSelectColorBinding((ConstraintLayout) rootView, constraintLayout,
          ivPickerRing, ivPickerRingWhite, ivPickerWheel, layoutColorCommon, layoutColorPicker,
          listCommonColor, pickerRing, pickerRingWhite, pickerWheel, rgbGroup, tvCancel, tvConfirm);
    }
    // Converts only the first missing id into its resource name; other missing views go unreported
    // in this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
