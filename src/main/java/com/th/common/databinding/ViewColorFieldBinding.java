/*
 * Gives typed access to the view_color_field layout: a FrameLayout root holding two
 * AppCompatImageViews, bg and iv. inflate builds the tree and passes the root to bind. bind
 * requires both children and reuses the root for the layout field.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ViewColorFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * The root view again; bind assigns rootView here, so no id lookup backs this field.
   */
  @NonNull
  public final FrameLayout layout;

  private ViewColorFieldBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull AppCompatImageView iv, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.bg = bg;
    this.iv = iv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_color_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bg is checked before iv, so a tree lacking both reports bg.
   */
  @NonNull
  public static ViewColorFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Reached only after both image views resolved; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      return new ViewColorFieldBinding((FrameLayout) rootView, bg, iv, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
