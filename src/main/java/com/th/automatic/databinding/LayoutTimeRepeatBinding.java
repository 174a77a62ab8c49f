/*
 * Binds the layout_time_repeat layout: a RelativeLayout root with a repeat icon, a title row, a
 * time row, and text views for the repeat description and time. It can be inflated on its own or
 * bound to an already inflated tree, as LayoutFootEditAutomaticBinding does for its included
 * time-repeat section. Either way, bind checks the five children in order, and only a complete set
 * yields an instance.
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

public final class LayoutTimeRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final RelativeLayout rlRepeatTime;

  @NonNull
  public final RelativeLayout rlRepeatTitle;

  @NonNull
  public final TextView tvRepeatDesc;

  @NonNull
  public final TextView tvRepeatTime;

  private LayoutTimeRepeatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRepeat,
      @NonNull RelativeLayout rlRepeatTime, @NonNull RelativeLayout rlRepeatTitle,
      @NonNull TextView tvRepeatDesc, @NonNull TextView tvRepeatTime) {
    this.rootView = rootView;
    this.ivRepeat = ivRepeat;
    this.rlRepeatTime = rlRepeatTime;
    this.rlRepeatTitle = rlRepeatTitle;
    this.tvRepeatDesc = tvRepeatDesc;
    this.tvRepeatTime = tvRepeatTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeRepeatBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported when several are missing: iv_repeat is
    // tried first and tv_repeat_time last.
    missingId: {
      id = R.id.iv_repeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.rl_repeat_time;
      RelativeLayout rlRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeatTime == null) {
        break missingId;
      }

      id = R.id.rl_repeat_title;
      RelativeLayout rlRepeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeatTitle == null) {
        break missingId;
      }

      id = R.id.tv_repeat_desc;
      TextView tvRepeatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDesc == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      TextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. When bind receives an included view from another
      // layout, that view's type is what gets cast here.
      return new LayoutTimeRepeatBinding((RelativeLayout) rootView, ivRepeat, rlRepeatTime,
          rlRepeatTitle, tvRepeatDesc, tvRepeatTime);
    }
    // Only the break path reaches here, with id still holding the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
