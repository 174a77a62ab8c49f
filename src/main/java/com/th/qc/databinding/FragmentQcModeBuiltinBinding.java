/*
 * Binds the fragment_qc_mode_builtin layout, whose root is a NestedScrollView. The layout holds a
 * WheelView picker, two LineSegmentSeekBar controls with their text labels, and the constraint
 * groups around them. inflate passes the layout root to bind. bind checks ten child ids in a fixed
 * order and builds the binding only when all are present. Otherwise it throws, naming the first
 * missing id.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.qc.R;

public final class FragmentQcModeBuiltinBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container rather than a generic View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutSpeed;

  @NonNull
  public final ConstraintLayout layoutWheel;

  @NonNull
  public final WheelView pickerMode;

  @NonNull
  public final LineSegmentSeekBar sbBright;

  @NonNull
  public final LineSegmentSeekBar sbSpeed;

  @NonNull
  public final ImageView tv1;

  @NonNull
  public final ImageView tv2;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvSpeed;

  private FragmentQcModeBuiltinBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout layoutBright, @NonNull ConstraintLayout layoutSpeed,
      @NonNull ConstraintLayout layoutWheel, @NonNull WheelView pickerMode,
      @NonNull LineSegmentSeekBar sbBright, @NonNull LineSegmentSeekBar sbSpeed, @NonNull ImageView tv1,
      @NonNull ImageView tv2, @NonNull TextView tvBright, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.layoutBright = layoutBright;
    this.layoutSpeed = layoutSpeed;
    this.layoutWheel = layoutWheel;
    this.pickerMode = pickerMode;
    this.sbBright = sbBright;
    this.sbSpeed = sbSpeed;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBright = tvBright;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcModeBuiltinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcModeBuiltinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given, so the
    // cast in bind sees the NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_qc_mode_builtin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcModeBuiltinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Lookups run top to bottom and stop at the first null; if picker_mode and tv_speed are both
    // absent, the error names picker_mode, because it is checked first.
    missingId: {
      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      ConstraintLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layout_wheel;
      ConstraintLayout layoutWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheel == null) {
        break missingId;
      }

      id = R.id.picker_mode;
      WheelView pickerMode = ViewBindings.findChildViewById(rootView, id);
      if (pickerMode == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      LineSegmentSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      LineSegmentSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      // The ids tv1 and tv2 also appear in other layouts, but the search is limited to views under
      // this rootView, so only this layout's views match.
      id = R.id.tv1;
      ImageView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      ImageView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      return new FragmentQcModeBuiltinBinding((NestedScrollView) rootView, layoutBright, layoutSpeed,
          layoutWheel, pickerMode, sbBright, sbSpeed, tv1, tv2, tvBright, tvSpeed);
    }
    // id still holds the failed lookup, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
