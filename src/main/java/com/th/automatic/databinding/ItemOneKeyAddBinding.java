/*
 * Binds item_one_key_add, a layout whose ConstraintLayout root is the only view the holder
 * exposes, both through getRoot and as layout_2. Unlike the other bindings, bind does no child
 * lookups, so it can fail only on a null root or a root of the wrong type.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.th.automatic.R;

public final class ItemOneKeyAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  private ItemOneKeyAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_key_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyAddBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView. A root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout layout2 = (ConstraintLayout) rootView;

    return new ItemOneKeyAddBinding((ConstraintLayout) rootView, layout2);
  }
}
