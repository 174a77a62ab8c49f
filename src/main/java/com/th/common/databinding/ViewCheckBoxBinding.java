/*
 * Binds the view_check_box layout, whose FrameLayout root contains one AppCompatImageView with the
 * id bg. bind checks that single child and returns a binding whose layout field and getRoot() are
 * the same root view.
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

public final class ViewCheckBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final FrameLayout layout;

  private ViewCheckBoxBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.bg = bg;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bg is looked up, so it is the only id the exception can name; a root that is not a
   * FrameLayout instead fails the cast with ClassCastException.
   */
  @NonNull
  public static ViewCheckBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Cast here and again in the constructor call; both yield the same object.
      FrameLayout layout = (FrameLayout) rootView;

      return new ViewCheckBoxBinding((FrameLayout) rootView, bg, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
