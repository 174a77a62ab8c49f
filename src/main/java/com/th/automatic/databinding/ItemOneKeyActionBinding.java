/*
 * Binds item_one_key_action rows: a ConstraintLayout root holding the arrow image iv_arrow, the
 * text views tv_action_content, tv_action_name, tv_action_single and tv_delete, and the
 * ShapeableImageView view_field. inflate produces the row and passes its root to bind. bind
 * resolves the six children one after another, stops at the first null, and reuses the root itself
 * as layout_2. So a holder is only ever built with every view present, and its fields never change
 * afterwards.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.th.automatic.R;

public final class ItemOneKeyActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * The root view again, assigned from the cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tvActionContent;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionSingle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ShapeableImageView viewField;

  private ItemOneKeyActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout layout2,
      @NonNull TextView tvActionContent, @NonNull TextView tvActionName,
      @NonNull TextView tvActionSingle, @NonNull TextView tvDelete,
      @NonNull ShapeableImageView viewField) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layout_2 = layout2;
    this.tvActionContent = tvActionContent;
    this.tvActionName = tvActionName;
    this.tvActionSingle = tvActionSingle;
    this.tvDelete = tvDelete;
    this.viewField = viewField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, so the inflater always returns the
    // row root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_one_key_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyActionBinding bind(@NonNull View rootView) {
    // Holds each id just before its lookup. With six checks in sequence, a layout missing both
    // tv_action_single and view_field reports only tv_action_single, because the first failing
    // check breaks out.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tv_action_content;
      TextView tvActionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActionContent == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_single;
      TextView tvActionSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSingle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // findChildViewById returns its result as the type the caller declares. A view with this id
      // that is not a ShapeableImageView therefore fails with ClassCastException at this
      // assignment, not with the missing-view error.
      id = R.id.view_field;
      ShapeableImageView viewField = ViewBindings.findChildViewById(rootView, id);
      if (viewField == null) {
        break missingId;
      }

      return new ItemOneKeyActionBinding((ConstraintLayout) rootView, ivArrow, layout2,
          tvActionContent, tvActionName, tvActionSingle, tvDelete, viewField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
