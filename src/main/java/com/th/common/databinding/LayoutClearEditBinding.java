/*
 * Binds the layout_clear_edit layout: a RelativeLayout root holding an EditText and an ImageView.
 * inflate builds the tree and delegates to bind, which finds both children and only then
 * constructs the instance. Holders can therefore use etName and ivClear without null checks.
 * Wiring the image to act on the text field is left to whoever holds the binding, since nothing
 * here connects them.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class LayoutClearEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  /**
   * Private, so the two child references always come from a successful bind.
   */
  private LayoutClearEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClearEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClearEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built from its XML attributes. Attaching
    // is done separately so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.layout_clear_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClearEditBinding bind(@NonNull View rootView) {
    int id;
    // Both views are required. id always holds the one being looked up, so a break reports et_name
    // before iv_clear if both are absent.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutClearEditBinding((RelativeLayout) rootView, etName, ivClear);
    }
    // Builds the exception text from the resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
