/*
 * Binds the view_pir_mode layout to four typed fields under a ConstraintLayout root: two image
 * views, a ShadowLayout and a text view. inflate creates the tree and delegates to bind. bind
 * looks the views up in a fixed order and builds the binding only when all four exist. Apart from
 * the private root field, no field refers to the root view itself.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.pir.R;
import com.lihang.ShadowLayout;

public final class ViewPirModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView modeEdit;

  @NonNull
  public final AppCompatImageView modeImg;

  /**
   * Located as a child by ID, so it is a separate view from the root, not an alias of it.
   */
  @NonNull
  public final ShadowLayout modeLayout;

  @NonNull
  public final AppCompatTextView modeName;

  private ViewPirModeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView modeEdit,
      @NonNull AppCompatImageView modeImg, @NonNull ShadowLayout modeLayout,
      @NonNull AppCompatTextView modeName) {
    this.rootView = rootView;
    this.modeEdit = modeEdit;
    this.modeImg = modeImg;
    this.modeLayout = modeLayout;
    this.modeName = modeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPirModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPirModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater build matching layout parameters; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pir_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPirModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mode_edit;
      // Returns null if no descendant of the root has mode_edit; the root itself is not searched.
      AppCompatImageView modeEdit = ViewBindings.findChildViewById(rootView, id);
      if (modeEdit == null) {
        break missingId;
      }

      id = R.id.mode_img;
      AppCompatImageView modeImg = ViewBindings.findChildViewById(rootView, id);
      if (modeImg == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      ShadowLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_name;
      AppCompatTextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      return new ViewPirModeBinding((ConstraintLayout) rootView, modeEdit, modeImg, modeLayout,
          modeName);
    }
    // Example: if mode_edit, mode_img and mode_layout are found but mode_name is not, id holds
    // R.id.mode_name and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
