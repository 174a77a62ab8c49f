/*
 * Binds the fragment_qc_light layout, whose root is a LinearLayout, to typed fields for its image
 * views, containers, colour-picking widgets, brightness seek bar and text views. inflate builds
 * the layout and passes its root to bind, or a caller can bind a root it already has. bind looks
 * up all sixteen required children in a fixed order. It throws a NullPointerException naming the
 * first ID it cannot find, so an instance exists only when every field is non-null.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.common.widget.RGBGroup;
import com.th.common.widget.sweepcolor.ColorWheelView;
import com.th.qc.R;
import com.th.qc.weight.LightEditView;

public final class FragmentQcLightBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPickerRing;

  @NonNull
  public final AppCompatImageView ivPickerRingWhite;

  @NonNull
  public final AppCompatImageView ivPickerWheel;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutColorCommon;

  @NonNull
  public final ConstraintLayout layoutColorPicker;

  @NonNull
  public final RecyclerView listCommonColor;

  @NonNull
  public final HSVRingColorView pickerRing;

  @NonNull
  public final ArcSeekBar pickerRingWhite;

  @NonNull
  public final ColorWheelView pickerWheel;

  @NonNull
  public final RGBGroup rgbGroup;

  @NonNull
  public final LineSegmentSeekBar sbBright;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final LightEditView tvEdit;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private FragmentQcLightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPickerRing, @NonNull AppCompatImageView ivPickerRingWhite,
      @NonNull AppCompatImageView ivPickerWheel, @NonNull ConstraintLayout layoutBright,
      @NonNull ConstraintLayout layoutColorCommon, @NonNull ConstraintLayout layoutColorPicker,
      @NonNull RecyclerView listCommonColor, @NonNull HSVRingColorView pickerRing,
      @NonNull ArcSeekBar pickerRingWhite, @NonNull ColorWheelView pickerWheel,
      @NonNull RGBGroup rgbGroup, @NonNull LineSegmentSeekBar sbBright, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvBright, @NonNull LightEditView tvEdit) {
    this.rootView = rootView;
    this.ivPickerRing = ivPickerRing;
    this.ivPickerRingWhite = ivPickerRingWhite;
    this.ivPickerWheel = ivPickerWheel;
    this.layoutBright = layoutBright;
    this.layoutColorCommon = layoutColorCommon;
    this.layoutColorPicker = layoutColorPicker;
    this.listCommonColor = listCommonColor;
    this.pickerRing = pickerRing;
    this.pickerRingWhite = pickerRingWhite;
    this.pickerWheel = pickerWheel;
    this.rgbGroup = rgbGroup;
    this.sbBright = sbBright;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBright = tvBright;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only shapes the root's layout params. This
    // keeps the returned root the layout's own, so bind sees the LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_qc_light, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcLightBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it identifies the first missing view.
    int id;
    // Each null lookup breaks out of this block, jumping past the return to the throw at its end.
    missingId: {
      id = R.id.iv_picker_ring;
      // findChildViewById searches only the root's descendants and returns null if none has this
      // ID.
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

      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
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

      id = R.id.sb_bright;
      LineSegmentSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // The view with this ID must be a LightEditView; the generic lookup casts to the declared
      // type.
      LightEditView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast needs a LinearLayout root, and any
      // other type throws ClassCastException here.
      return new FragmentQcLightBinding((LinearLayout) rootView, ivPickerRing, ivPickerRingWhite,
          ivPickerWheel, layoutBright, layoutColorCommon, layoutColorPicker, listCommonColor,
          pickerRing, pickerRingWhite, pickerWheel, rgbGroup, sbBright, tv1, tv2, tvBright, tvEdit);
    }
    // Example: if picker_wheel is absent while the earlier IDs are found, id still holds
    // R.id.picker_wheel, and getResourceName turns it into the package:type/entry name that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
