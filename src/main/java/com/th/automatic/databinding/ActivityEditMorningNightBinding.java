/*
 * Binds the activity_edit_morning_night layout, giving typed access to fourteen views. Two of them
 * are nested bindings: the title bar through LayoutTitleBarBinding and the time_repeat_view
 * include through LayoutTimeRepeatBinding. Callers either go through inflate, which inflates the
 * layout and forwards its root to bind, or call bind on an existing tree. bind looks the ids up in
 * a fixed order and builds each nested binding as soon as its view is found. If any id is absent,
 * it throws a NullPointerException naming that id instead of returning a partial object.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBarBinding;

/**
 * Every field is final and set only by the private constructor, which bind alone calls, so an
 * instance never changes which views it points at.
 */
public final class ActivityEditMorningNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOnOff;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivAutoTime;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LayoutTitleBarBinding layoutTop;

  @NonNull
  public final RelativeLayout rlActionTime;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlEditTime;

  @NonNull
  public final RelativeLayout rlOnOff;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * Typed as LayoutTimeRepeatBinding rather than as a view, so the included layout's views are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutTimeRepeatBinding timeRepeatView;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvMorningNight;

  @NonNull
  public final TextView tvSetTime;

  /**
   * The parameter order must match the call in bind. Neighbouring parameters share types, such as
   * the three ImageView and four RelativeLayout ones, so a swap would compile and bind the wrong
   * view.
   */
  private ActivityEditMorningNightBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbOnOff, @NonNull ImageView ivAddDevice, @NonNull ImageView ivAutoTime,
      @NonNull ImageView ivLight, @NonNull LayoutTitleBarBinding layoutTop,
      @NonNull RelativeLayout rlActionTime, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlEditTime, @NonNull RelativeLayout rlOnOff,
      @NonNull RecyclerView rvDevice, @NonNull LayoutTimeRepeatBinding timeRepeatView,
      @NonNull TextView tvActionTime, @NonNull TextView tvMorningNight, @NonNull TextView tvSetTime) {
    this.rootView = rootView;
    this.cbOnOff = cbOnOff;
    this.ivAddDevice = ivAddDevice;
    this.ivAutoTime = ivAutoTime;
    this.ivLight = ivLight;
    this.layoutTop = layoutTop;
    this.rlActionTime = rlActionTime;
    this.rlDevice = rlDevice;
    this.rlEditTime = rlEditTime;
    this.rlOnOff = rlOnOff;
    this.rvDevice = rvDevice;
    this.timeRepeatView = timeRepeatView;
    this.tvActionTime = tvActionTime;
    this.tvMorningNight = tvMorningNight;
    this.tvSetTime = tvSetTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMorningNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMorningNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from parent.
    // Attaching happens through addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_edit_morning_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMorningNightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, with both iv_light and rv_device absent, the
    // exception names iv_light because it is checked first.
    missingId: {
      id = R.id.cb_on_off;
      CheckBox cbOnOff = ViewBindings.findChildViewById(rootView, id);
      if (cbOnOff == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_auto_time;
      ImageView ivAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoTime == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTop = LayoutTitleBarBinding.bind(layoutTop);

      id = R.id.rl_action_time;
      RelativeLayout rlActionTime = ViewBindings.findChildViewById(rootView, id);
      if (rlActionTime == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_edit_time;
      RelativeLayout rlEditTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEditTime == null) {
        break missingId;
      }

      id = R.id.rl_on_off;
      RelativeLayout rlOnOff = ViewBindings.findChildViewById(rootView, id);
      if (rlOnOff == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.time_repeat_view;
      // Fetched as a plain View because only its presence is checked here. Its contents are
      // reached through the nested binding built from it on the next line.
      View timeRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepeatView == null) {
        break missingId;
      }
      // Built before the last three TextView lookups, so a missing tv_action_time,
      // tv_morning_night or tv_set_time still lets this nested binding be created, after which it
      // is discarded with the exception.
      LayoutTimeRepeatBinding binding_timeRepeatView = LayoutTimeRepeatBinding.bind(timeRepeatView);

      id = R.id.tv_action_time;
      TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tv_morning_night;
      TextView tvMorningNight = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningNight == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have passed. The RelativeLayout cast is the final
      // check on rootView and throws ClassCastException for any other root type.
      return new ActivityEditMorningNightBinding((RelativeLayout) rootView, cbOnOff, ivAddDevice,
          ivAutoTime, ivLight, binding_layoutTop, rlActionTime, rlDevice, rlEditTime, rlOnOff,
          rvDevice, binding_timeRepeatView, tvActionTime, tvMorningNight, tvSetTime);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view. For
    // example, it ends in id/tv_set_time when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
