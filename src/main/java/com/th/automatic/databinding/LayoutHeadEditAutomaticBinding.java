/*
 * Binds the layout_head_edit_automatic layout, whose RelativeLayout root carries the name row, a
 * title, a time icon and an add-time-action row. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws on the first missing id. The root is exposed twice, through getRoot() and as
 * rlNameAddTime.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class LayoutHeadEditAutomaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAutoTime;

  @NonNull
  public final RelativeLayout rlAddTimeAction;

  @NonNull
  public final RelativeLayout rlAutomaticName;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlNameAddTime;

  @NonNull
  public final TextView tvAddActionTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  private LayoutHeadEditAutomaticBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAutoTime, @NonNull RelativeLayout rlAddTimeAction,
      @NonNull RelativeLayout rlAutomaticName, @NonNull RelativeLayout rlNameAddTime,
      @NonNull TextView tvAddActionTime, @NonNull TextView tvName, @NonNull TextView tvNameTitle) {
    this.rootView = rootView;
    this.ivAutoTime = ivAutoTime;
    this.rlAddTimeAction = rlAddTimeAction;
    this.rlAutomaticName = rlAutomaticName;
    this.rlNameAddTime = rlNameAddTime;
    this.tvAddActionTime = tvAddActionTime;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_head_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadEditAutomaticBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break the code below the block can report
    // exactly which view was absent.
    missingId: {
      id = R.id.iv_auto_time;
      ImageView ivAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoTime == null) {
        break missingId;
      }

      id = R.id.rl_add_time_action;
      RelativeLayout rlAddTimeAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAddTimeAction == null) {
        break missingId;
      }

      id = R.id.rl_automatic_name;
      RelativeLayout rlAutomaticName = ViewBindings.findChildViewById(rootView, id);
      if (rlAutomaticName == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root itself could not be found by
      // lookup. It is cast directly instead, and no null check is needed.
      RelativeLayout rlNameAddTime = (RelativeLayout) rootView;

      id = R.id.tv_add_action_time;
      TextView tvAddActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddActionTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // This cast and the rlNameAddTime cast above both throw ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new LayoutHeadEditAutomaticBinding((RelativeLayout) rootView, ivAutoTime,
          rlAddTimeAction, rlAutomaticName, rlNameAddTime, tvAddActionTime, tvName, tvNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
