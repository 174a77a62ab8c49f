/*
 * Binds the view_pir_refresh layout: an image view and two text views under a ConstraintLayout
 * root, which is also exposed as layout_2. inflate builds the tree and calls bind. bind finds
 * iv_refresh, tv_default and tv_progress by ID and throws a NullPointerException naming the first
 * one absent.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.pir.R;

public final class ViewPirRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRefresh;

  /**
   * The root itself, identical to what getRoot returns; it is never searched for by ID.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvProgress;

  private ViewPirRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRefresh, @NonNull ConstraintLayout layout_2,
      @NonNull TextView tvDefault, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.layout_2 = layout_2;
    this.tvDefault = tvDefault;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPirRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPirRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pir_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPirRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // Cast between the first and second lookups; a root of another class throws
      // ClassCastException here even if iv_refresh was found.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ViewPirRefreshBinding((ConstraintLayout) rootView, ivRefresh, layout_2, tvDefault,
          tvProgress);
    }
    // If tv_default is missing, id holds R.id.tv_default when the block is left and the message
    // carries that resource name; tv_progress is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
