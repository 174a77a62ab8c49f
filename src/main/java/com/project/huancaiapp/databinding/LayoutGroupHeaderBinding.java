/*
 * Binds the group header layout: a RelativeLayout root with three ImageViews and a text label for
 * the group type. inflate attaches the root to a parent only when asked and passes it to bind.
 * bind looks up the four children in a fixed order and throws on the first missing one, naming its
 * resource.
 */
package com.project.huancaiapp.databinding;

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

import com.project.huancaiapp.R;

/**
 * Instances come only from bind once all four lookups succeed, so every public view field is
 * non-null.
 */
public final class LayoutGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGroupType;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvGroupType;

  private LayoutGroupHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivGroupType, @NonNull ImageView ivHelp, @NonNull TextView tvGroupType) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivGroupType = ivGroupType;
    this.ivHelp = ivHelp;
    this.tvGroupType = tvGroupType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. It must be non-null when attachToParent is true,
   * since addView is then called on it.
   */
  @NonNull
  public static LayoutGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is iv_add, iv_group_type, iv_help, tv_group_type. For example, if iv_help is absent,
   * the two image views already found are dropped, tv_group_type is never looked up, and the
   * message ends with iv_help's resource name.
   */
  @NonNull
  public static LayoutGroupHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_type;
      ImageView ivGroupType = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupType == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // A root other than a RelativeLayout passes all four lookups and then throws
      // ClassCastException here.
      return new LayoutGroupHeaderBinding((RelativeLayout) rootView, ivAdd, ivGroupType, ivHelp,
          tvGroupType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
