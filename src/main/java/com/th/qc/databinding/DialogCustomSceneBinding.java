/*
 * Holds typed references to the views of the dialog_custom_scene layout, so callers reach each one
 * without their own lookups. A caller gets an instance from inflate, which builds the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind looks
 * up every required child by ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that ID. As a result, every field of a returned
 * instance is non-null. The root must be a ConstraintLayout, and the layout_2 field holds that
 * same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.common.widget.LinearColorView;
import com.th.common.widget.LinearWhiteView;
import com.th.qc.R;

public final class DialogCustomSceneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not filled by a child lookup: bind assigns the root view itself here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutColor;

  @NonNull
  public final ConstraintLayout layoutSpeed;

  @NonNull
  public final LinearColorView linearColorView;

  @NonNull
  public final LinearWhiteView linearWhiteView;

  @NonNull
  public final RecyclerView listColor;

  @NonNull
  public final LineSegmentSeekBar sbBright;

  @NonNull
  public final LineSegmentSeekBar sbSpeed;

  @NonNull
  public final TabLayout tabEffect;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tv1;

  @NonNull
  public final ImageView tv2;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes through bind, which has already checked each argument for
   * null.
   */
  private DialogCustomSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layoutBright, @NonNull ConstraintLayout layoutColor,
      @NonNull ConstraintLayout layoutSpeed, @NonNull LinearColorView linearColorView,
      @NonNull LinearWhiteView linearWhiteView, @NonNull RecyclerView listColor,
      @NonNull LineSegmentSeekBar sbBright, @NonNull LineSegmentSeekBar sbSpeed,
      @NonNull TabLayout tabEffect, @NonNull TabLayout tabLayout, @NonNull ImageView tv1,
      @NonNull ImageView tv2, @NonNull TextView tvBright, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layout_2 = layout;
    this.layoutBright = layoutBright;
    this.layoutColor = layoutColor;
    this.layoutSpeed = layoutSpeed;
    this.linearColorView = linearColorView;
    this.linearWhiteView = linearWhiteView;
    this.listColor = listColor;
    this.sbBright = sbBright;
    this.sbSpeed = sbSpeed;
    this.tabEffect = tabEffect;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBright = tvBright;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root's layout params
    // are generated from it. Attaching is done separately below, so the value handed to bind is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_custom_scene, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSceneBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the root's descendants and returns null when no view there has
      // this ID.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast here, after the constraintLayout check, so a root of another type throws
      // ClassCastException only once that child has been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      id = R.id.layout_speed;
      ConstraintLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.linear_color_view;
      LinearColorView linearColorView = ViewBindings.findChildViewById(rootView, id);
      if (linearColorView == null) {
        break missingId;
      }

      id = R.id.linear_white_view;
      LinearWhiteView linearWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (linearWhiteView == null) {
        break missingId;
      }

      id = R.id.list_color;
      RecyclerView listColor = ViewBindings.findChildViewById(rootView, id);
      if (listColor == null) {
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

      id = R.id.tab_effect;
      TabLayout tabEffect = ViewBindings.findChildViewById(rootView, id);
      if (tabEffect == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to ConstraintLayout again for
      // the private rootView field.
      return new DialogCustomSceneBinding((ConstraintLayout) rootView, constraintLayout, layout,
          layoutBright, layoutColor, layoutSpeed, linearColorView, linearWhiteView, listColor,
          sbBright, sbSpeed, tabEffect, tabLayout, tv1, tv2, tvBright, tvClose, tvConfirm, tvReset,
          tvSpeed, tvTitle);
    }
    // Example: if tv_reset is absent while all earlier IDs are found, id still holds
    // R.id.tv_reset, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
