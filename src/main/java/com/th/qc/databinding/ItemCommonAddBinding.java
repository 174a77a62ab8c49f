/*
 * Wraps a list-item layout that has no required children, so the binding only exposes its
 * ConstraintLayout root, once as the root and once as layout_2. Both inflate overloads funnel into
 * bind, which only checks for null and casts.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.th.qc.R;

@SuppressWarnings("ALL")
public final class ItemCommonAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  private ItemCommonAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout parameters, and the explicit addView below does
    // the attach.
    View root = inflater.inflate(R.layout.item_common_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAddBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear message even though the parameter is annotated
    // non-null. A root of any other view type fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout view is the root view itself.
    ConstraintLayout layout_2 = (ConstraintLayout) rootView;

    return new ItemCommonAddBinding((ConstraintLayout) rootView, layout_2);
  }
}
