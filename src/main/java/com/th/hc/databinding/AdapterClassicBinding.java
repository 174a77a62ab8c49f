/*
 * Gives typed access to the checkbox, seek bar, labels and containers of the adapter_classic
 * layout. inflate builds the view tree and passes it to bind, which looks up each view and creates
 * the immutable binding. A missing view ends in a NullPointerException that names its id. The root
 * is exposed twice, once as rootView and once as llEquip.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.LineSegmentSeekBar;
import com.th.hc.R;

/**
 * 经典
 */

public final class AdapterClassicBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the incoming view without checking it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkScenery;

  /**
   * The same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout llEquip;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final LineSegmentSeekBar sbSpeed;

  @NonNull
  public final TextView tvBaibi;

  @NonNull
  public final TextView tvType;

  private AdapterClassicBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkScenery,
      @NonNull RelativeLayout llEquip, @NonNull RelativeLayout rlLayout,
      @NonNull LineSegmentSeekBar sbSpeed, @NonNull TextView tvBaibi, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.checkScenery = checkScenery;
    this.llEquip = llEquip;
    this.rlLayout = rlLayout;
    this.sbSpeed = sbSpeed;
    this.tvBaibi = tvBaibi;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own view rather than the parent; it is
    // attached by hand below when asked.
    View root = inflater.inflate(R.layout.adapter_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up check_scenery, rl_layout, sb_speed, tv_baibi and tv_type in that order and stops at
   * the first absent one. Only the earliest missing id is reported, even if several are missing.
   */
  @NonNull
  public static AdapterClassicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.check_scenery;
      CheckBox checkScenery = ViewBindings.findChildViewById(rootView, id);
      if (checkScenery == null) {
        break missingId;
      }

      // No lookup here. findChildViewById skips the view it is given, so the root is taken by cast
      // instead. id is not updated because this step cannot fail.
      RelativeLayout llEquip = (RelativeLayout) rootView;

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      LineSegmentSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_baibi;
      TextView tvBaibi = ViewBindings.findChildViewById(rootView, id);
      if (tvBaibi == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through llEquip, as a field, so both refer to one
      // view.
      return new AdapterClassicBinding((RelativeLayout) rootView, checkScenery, llEquip, rlLayout,
          sbSpeed, tvBaibi, tvType);
    }
    // Reached only through a break; id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
