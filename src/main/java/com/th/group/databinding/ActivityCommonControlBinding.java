/*
 * Typed view holder for the activity_common_control layout. inflate builds the view tree, and bind
 * looks up each required child by id and hands them all to the private constructor. The resulting
 * instance exposes each child as a final field and the root through getRoot. Lookup stops at the
 * first absent id and throws a NullPointerException naming that resource, so a layout missing any
 * of these ids never yields a binding. The title_layout child is wrapped in its own
 * LayoutTitleBarBinding rather than kept as a raw view.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.common.widget.sweepcolor.ColorWheelView;
import com.th.group.R;
import com.th.group.weight.GroupSwitch;

public final class ActivityCommonControlBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to ConstraintLayout, so a layout with another root
   * class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dashBroad;

  @NonNull
  public final GroupSwitch groupSwitch;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final ImageView ivDeviceManager;

  @NonNull
  public final AppCompatImageView ivEditName;

  @NonNull
  public final AppCompatImageView ivPickerRing;

  @NonNull
  public final AppCompatImageView ivPickerRingWhite;

  @NonNull
  public final AppCompatImageView ivPickerWheel;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutColorPicker;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  @NonNull
  public final RecyclerView listCommonColor;

  @NonNull
  public final RecyclerView listManageDevice;

  /**
   * bind casts the view at picker_ring to HSVRingColorView; a different class declared at that id
   * fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final HSVRingColorView pickerRing;

  @NonNull
  public final ArcSeekBar pickerRingWhite;

  /**
   * Typed as ColorWheelView, so the layout must declare that class at picker_wheel for bind to
   * succeed.
   */
  @NonNull
  public final ColorWheelView pickerWheel;

  @NonNull
  public final LineSegmentSeekBar sbBright;

  /**
   * A nested binding rather than a view; the children of the included title bar are reached
   * through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  /**
   * bind casts the view at id tv1 to ImageView, so the layout must put an image view there.
   */
  @NonNull
  public final ImageView tv1;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvDeviceManager;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed as plain View, so any view class declared at this id binds without a cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded, which keeps every field non-null.
   */
  private ActivityCommonControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashBroad, @NonNull GroupSwitch groupSwitch,
      @NonNull AppCompatImageView ivAddDevice, @NonNull ImageView ivDeviceManager,
      @NonNull AppCompatImageView ivEditName, @NonNull AppCompatImageView ivPickerRing,
      @NonNull AppCompatImageView ivPickerRingWhite, @NonNull AppCompatImageView ivPickerWheel,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout layoutBright,
      @NonNull ConstraintLayout layoutColorPicker, @NonNull ConstraintLayout layoutDevice,
      @NonNull ConstraintLayout layoutEmptyDevice, @NonNull RecyclerView listCommonColor,
      @NonNull RecyclerView listManageDevice, @NonNull HSVRingColorView pickerRing,
      @NonNull ArcSeekBar pickerRingWhite, @NonNull ColorWheelView pickerWheel,
      @NonNull LineSegmentSeekBar sbBright, @NonNull LayoutTitleBarBinding titleLayout,
      @NonNull ImageView tv1, @NonNull TextView tvBright, @NonNull TextView tvColorTitle,
      @NonNull TextView tvCommon, @NonNull AppCompatTextView tvDelete,
      @NonNull TextView tvDeviceManager, @NonNull TextView tvDeviceName, @NonNull View view) {
    this.rootView = rootView;
    this.dashBroad = dashBroad;
    this.groupSwitch = groupSwitch;
    this.ivAddDevice = ivAddDevice;
    this.ivDeviceManager = ivDeviceManager;
    this.ivEditName = ivEditName;
    this.ivPickerRing = ivPickerRing;
    this.ivPickerRingWhite = ivPickerRingWhite;
    this.ivPickerWheel = ivPickerWheel;
    this.ivTopBg = ivTopBg;
    this.layoutBright = layoutBright;
    this.layoutColorPicker = layoutColorPicker;
    this.layoutDevice = layoutDevice;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.listCommonColor = listCommonColor;
    this.listManageDevice = listManageDevice;
    this.pickerRing = pickerRing;
    this.pickerRingWhite = pickerRingWhite;
    this.pickerWheel = pickerWheel;
    this.sbBright = sbBright;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tvBright = tvBright;
    this.tvColorTitle = tvColorTitle;
    this.tvCommon = tvCommon;
    this.tvDelete = tvDelete;
    this.tvDeviceManager = tvDeviceManager;
    this.tvDeviceName = tvDeviceName;
    this.view = view;
  }

  /**
   * Returns the same view that was passed to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no LayoutParams from its XML layout attributes; the
   * container it is later added to supplies them.
   */
  @NonNull
  public static ActivityCommonControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent serves
    // only to build the root's LayoutParams; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_common_control, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view of this layout, for example one inflated by an activity, as
   * long as every required id is found beneath it.
   */
  @NonNull
  public static ActivityCommonControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this labelled block with id still holding the id that failed, skipping the
    // return. For example, if dash_broad is found but group_switch is not, id equals
    // R.id.group_switch when control reaches the error path.
    missingId: {
      id = R.id.dash_broad;
      ConstraintLayout dashBroad = ViewBindings.findChildViewById(rootView, id);
      if (dashBroad == null) {
        break missingId;
      }

      id = R.id.group_switch;
      GroupSwitch groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      AppCompatImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_manager;
      ImageView ivDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManager == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      AppCompatImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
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

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
        break missingId;
      }

      id = R.id.layout_color_picker;
      ConstraintLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorPicker == null) {
        break missingId;
      }

      id = R.id.layout_device;
      ConstraintLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_empty_device;
      ConstraintLayout layoutEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      id = R.id.list_common_color;
      RecyclerView listCommonColor = ViewBindings.findChildViewById(rootView, id);
      if (listCommonColor == null) {
        break missingId;
      }

      id = R.id.list_manage_device;
      RecyclerView listManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (listManageDevice == null) {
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

      id = R.id.sb_bright;
      LineSegmentSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      // Looked up as a plain View because it is wrapped by its own binding below rather than used
      // directly.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Called before tv1 and the later ids are checked, so the nested title bar binding is built
      // as soon as its root is found.
      LayoutTitleBarBinding binding_titleLayout = LayoutTitleBarBinding.bind(titleLayout);

      id = R.id.tv1;
      ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_color_title;
      TextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_manager;
      TextView tvDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManager == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null views, which is what allows every
      // field to be marked non-null.
      return new ActivityCommonControlBinding((ConstraintLayout) rootView, dashBroad, groupSwitch,
          ivAddDevice, ivDeviceManager, ivEditName, ivPickerRing, ivPickerRingWhite, ivPickerWheel,
          ivTopBg, layoutBright, layoutColorPicker, layoutDevice, layoutEmptyDevice,
          listCommonColor, listManageDevice, pickerRing, pickerRingWhite, pickerWheel, sbBright,
          binding_titleLayout, tv1, tvBright, tvColorTitle, tvCommon, tvDelete, tvDeviceManager,
          tvDeviceName, view);
    }
    // getResourceName gives the full package:type/entry form, so a missing group_switch would be
    // reported as com.th.group:id/group_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception from bind, or from inflate since it calls bind,
    // never as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
