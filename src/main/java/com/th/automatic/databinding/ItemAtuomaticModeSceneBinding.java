/*
 * Binds one item_atuomatic_mode_scene row: two image views (iv_scene, iv_select), the text view
 * tv_scene, and the ConstraintLayout root. bind checks the three children in the order iv_scene,
 * iv_select, tv_scene and stops at the first absent one. inflate is the entry point for new rows,
 * and bind is the entry point for existing roots.
 */
package com.th.automatic.databinding;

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

import com.th.automatic.R;

public final class ItemAtuomaticModeSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScene;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * This is the same object that getRoot returns. bind fills it from the root itself, not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tvScene;

  private ItemAtuomaticModeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScene, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layout2, @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.ivScene = ivScene;
    this.ivSelect = ivSelect;
    this.layout_2 = layout2;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtuomaticModeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtuomaticModeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_atuomatic_mode_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtuomaticModeSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_scene;
      AppCompatImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // layout2 is the root itself cast again, so it needs no lookup and can never be the reported
      // missing view.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      return new ItemAtuomaticModeSceneBinding((ConstraintLayout) rootView, ivScene, ivSelect,
          layout2, tvScene);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tv_scene
    // is reported by its resource name rather than as a bare integer. This line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
