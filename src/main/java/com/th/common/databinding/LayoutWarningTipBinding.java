/*
 * Binds layout_warning_tip: a ConstraintLayout root with the AppCompatImageView iv_warning_close
 * and the TextView tv_warning. Both inflate overloads inflate the tree and pass its root to bind,
 * which checks the close image first, then the text, and throws a NullPointerException naming the
 * first id that is absent.
 */
package com.th.common.databinding;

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

import com.th.common.R;

public final class LayoutWarningTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView rather than ImageView, so the view under iv_warning_close must be
   * that class or a subclass; a plain ImageView fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivWarningClose;

  @NonNull
  public final TextView tvWarning;

  private LayoutWarningTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWarningClose, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivWarningClose = ivWarningClose;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root as the returned view.
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_warning_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_warning_close;
      AppCompatImageView ivWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningClose == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another root class throws a
      // ClassCastException here.
      return new LayoutWarningTipBinding((ConstraintLayout) rootView, ivWarningClose, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
