/*
 * Holds typed references to the views of the activity_device_action layout, so callers can reach
 * them without doing their own id lookups. The inflate overloads inflate the layout and hand its
 * root to bind; callers can also call bind on a view tree that already exists. bind resolves each
 * id in a fixed order and wraps the layout_top view in a LayoutTitleBarBinding. It constructs the
 * object only after every lookup has succeeded, and the first failed lookup becomes a
 * NullPointerException naming that id. All references are final and set once, so an instance
 * always reflects the one tree it was bound to.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.automatic.weight.ColorPiece;
import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.widget.IVCheckBox;
import com.th.common.widget.RangeSeekBar;

/**
 * Instances come only from bind, since the constructor is private. Each instance keeps strong
 * references to the views of one inflated tree, so holding an instance keeps that whole tree
 * reachable.
 */
public final class ActivityDeviceActionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so any other root type
   * fails with a ClassCastException, and only after all 35 child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IVCheckBox cbBright;

  @NonNull
  public final IVCheckBox cbColor;

  @NonNull
  public final IVCheckBox cbMode;

  @NonNull
  public final CheckBox cbSwitchOff;

  @NonNull
  public final CheckBox cbSwitchOn;

  @NonNull
  public final IVCheckBox cbTemp;

  /**
   * groupBright, groupColor, groupMode and groupTemp are ConstraintLayout Group helpers: a
   * visibility set on one is applied to every view it references. bind finds them by id like any
   * other child.
   */
  @NonNull
  public final Group groupBright;

  @NonNull
  public final Group groupColor;

  @NonNull
  public final Group groupMode;

  @NonNull
  public final Group groupTemp;

  @NonNull
  public final AppCompatImageView ivBright;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivTemp;

  @NonNull
  public final LinearLayoutCompat layoutActionBottom;

  @NonNull
  public final ConstraintLayout layoutActionTop;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutColor;

  @NonNull
  public final ConstraintLayout layoutMode;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  @NonNull
  public final ConstraintLayout layoutTemp;

  /**
   * Holds a nested binding rather than a raw view, so the title bar's children are reached through
   * layoutTop's own fields, not through fields of this class.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTop;

  /**
   * seekBright and seekTemp are only stored here; this class sets no listeners, ranges or values
   * on them.
   */
  @NonNull
  public final RangeSeekBar seekBright;

  @NonNull
  public final RangeSeekBar seekTemp;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorTips;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeCurrent;

  @NonNull
  public final TextView tvModeTips;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ColorPiece viewField;

  private ActivityDeviceActionBinding(@NonNull RelativeLayout rootView,
      @NonNull IVCheckBox cbBright, @NonNull IVCheckBox cbColor, @NonNull IVCheckBox cbMode,
      @NonNull CheckBox cbSwitchOff, @NonNull CheckBox cbSwitchOn, @NonNull IVCheckBox cbTemp,
      @NonNull Group groupBright, @NonNull Group groupColor, @NonNull Group groupMode,
      @NonNull Group groupTemp, @NonNull AppCompatImageView ivBright,
      @NonNull AppCompatImageView ivColor, @NonNull AppCompatImageView ivMode,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatImageView ivTemp,
      @NonNull LinearLayoutCompat layoutActionBottom, @NonNull ConstraintLayout layoutActionTop,
      @NonNull ConstraintLayout layoutBright, @NonNull ConstraintLayout layoutColor,
      @NonNull ConstraintLayout layoutMode, @NonNull ConstraintLayout layoutSwitch,
      @NonNull ConstraintLayout layoutTemp, @NonNull LayoutTitleBarBinding layoutTop,
      @NonNull RangeSeekBar seekBright, @NonNull RangeSeekBar seekTemp, @NonNull TextView tvBright,
      @NonNull TextView tvColor, @NonNull TextView tvColorTips, @NonNull TextView tvMode,
      @NonNull TextView tvModeCurrent, @NonNull TextView tvModeTips, @NonNull TextView tvSwitch,
      @NonNull TextView tvTemp, @NonNull TextView tvTips, @NonNull ColorPiece viewField) {
    this.rootView = rootView;
    this.cbBright = cbBright;
    this.cbColor = cbColor;
    this.cbMode = cbMode;
    this.cbSwitchOff = cbSwitchOff;
    this.cbSwitchOn = cbSwitchOn;
    this.cbTemp = cbTemp;
    this.groupBright = groupBright;
    this.groupColor = groupColor;
    this.groupMode = groupMode;
    this.groupTemp = groupTemp;
    this.ivBright = ivBright;
    this.ivColor = ivColor;
    this.ivMode = ivMode;
    this.ivSwitch = ivSwitch;
    this.ivTemp = ivTemp;
    this.layoutActionBottom = layoutActionBottom;
    this.layoutActionTop = layoutActionTop;
    this.layoutBright = layoutBright;
    this.layoutColor = layoutColor;
    this.layoutMode = layoutMode;
    this.layoutSwitch = layoutSwitch;
    this.layoutTemp = layoutTemp;
    this.layoutTop = layoutTop;
    this.seekBright = seekBright;
    this.seekTemp = seekTemp;
    this.tvBright = tvBright;
    this.tvColor = tvColor;
    this.tvColorTips = tvColorTips;
    this.tvMode = tvMode;
    this.tvModeCurrent = tvModeCurrent;
    this.tvModeTips = tvModeTips;
    this.tvSwitch = tvSwitch;
    this.tvTemp = tvTemp;
    this.tvTips = tvTips;
    this.viewField = viewField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater gives the root no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityDeviceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching but still passes parent, so LayoutInflater can build the
    // root's layout params from parent while the attach decision is left to the code below.
    View root = inflater.inflate(R.layout.activity_device_action, parent, false);
    // Attaching by hand means root stays the inflated layout's own root. Letting the inflater
    // attach would make it return parent instead, and bind would then receive the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including a tree inflated elsewhere. Each
   * lookup searches below rootView, not rootView itself.
   */
  @NonNull
  public static ActivityDeviceActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id names exactly the view that failed.
    // Example: if cb_bright and cb_color are found but cb_mode is not, id holds R.id.cb_mode when
    // the block exits, and the exception names that resource.
    missingId: {
      id = R.id.cb_bright;
      // findChildViewById is generic, so the declared type here drives an unchecked cast. A view
      // with this id but of another class throws ClassCastException instead of being reported as
      // missing.
      IVCheckBox cbBright = ViewBindings.findChildViewById(rootView, id);
      if (cbBright == null) {
        break missingId;
      }

      id = R.id.cb_color;
      IVCheckBox cbColor = ViewBindings.findChildViewById(rootView, id);
      if (cbColor == null) {
        break missingId;
      }

      id = R.id.cb_mode;
      IVCheckBox cbMode = ViewBindings.findChildViewById(rootView, id);
      if (cbMode == null) {
        break missingId;
      }

      id = R.id.cb_switch_off;
      // cb_switch_off and cb_switch_on are typed as plain CheckBox, unlike the IVCheckBox fields
      // around them. If either view's class changes in the layout, it must stay assignable to
      // CheckBox.
      CheckBox cbSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitchOff == null) {
        break missingId;
      }

      id = R.id.cb_switch_on;
      CheckBox cbSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitchOn == null) {
        break missingId;
      }

      id = R.id.cb_temp;
      IVCheckBox cbTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbTemp == null) {
        break missingId;
      }

      id = R.id.group_bright;
      Group groupBright = ViewBindings.findChildViewById(rootView, id);
      if (groupBright == null) {
        break missingId;
      }

      id = R.id.group_color;
      Group groupColor = ViewBindings.findChildViewById(rootView, id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.group_mode;
      Group groupMode = ViewBindings.findChildViewById(rootView, id);
      if (groupMode == null) {
        break missingId;
      }

      id = R.id.group_temp;
      Group groupTemp = ViewBindings.findChildViewById(rootView, id);
      if (groupTemp == null) {
        break missingId;
      }

      id = R.id.iv_bright;
      AppCompatImageView ivBright = ViewBindings.findChildViewById(rootView, id);
      if (ivBright == null) {
        break missingId;
      }

      id = R.id.iv_color;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      AppCompatImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.layout_action_bottom;
      LinearLayoutCompat layoutActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBottom == null) {
        break missingId;
      }

      id = R.id.layout_action_top;
      ConstraintLayout layoutActionTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionTop == null) {
        break missingId;
      }

      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
        break missingId;
      }

      id = R.id.layout_color;
      ConstraintLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      ConstraintLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ConstraintLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      ConstraintLayout layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View because only its presence is checked here. Its contents are
      // exposed through the nested binding built on the next line.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is created even when a later id
      // proves missing; it is then discarded along with the thrown exception.
      LayoutTitleBarBinding binding_layoutTop = LayoutTitleBarBinding.bind(layoutTop);

      id = R.id.seek_bright;
      RangeSeekBar seekBright = ViewBindings.findChildViewById(rootView, id);
      if (seekBright == null) {
        break missingId;
      }

      id = R.id.seek_temp;
      RangeSeekBar seekTemp = ViewBindings.findChildViewById(rootView, id);
      if (seekTemp == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_tips;
      TextView tvColorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTips == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_current;
      TextView tvModeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvModeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_mode_tips;
      TextView tvModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTips == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_field;
      // The last id checked, so view_field is reported missing only when every earlier view was
      // found.
      ColorPiece viewField = ViewBindings.findChildViewById(rootView, id);
      if (viewField == null) {
        break missingId;
      }

      // Reached only when all 35 lookups have passed. The RelativeLayout cast is the final check
      // on rootView.
      return new ActivityDeviceActionBinding((RelativeLayout) rootView, cbBright, cbColor, cbMode,
          cbSwitchOff, cbSwitchOn, cbTemp, groupBright, groupColor, groupMode, groupTemp, ivBright,
          ivColor, ivMode, ivSwitch, ivTemp, layoutActionBottom, layoutActionTop, layoutBright,
          layoutColor, layoutMode, layoutSwitch, layoutTemp, binding_layoutTop, seekBright,
          seekTemp, tvBright, tvColor, tvColorTips, tvMode, tvModeCurrent, tvModeTips, tvSwitch,
          tvTemp, tvTips, viewField);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the message
    // identifies the view by name. For example, a missing tv_tips gives a message ending in
    // id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate get no compile-time prompt to handle
    // a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
