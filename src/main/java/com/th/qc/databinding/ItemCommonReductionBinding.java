/*
 * Binds the item_common_reduction layout, whose only bound view is its ConstraintLayout root. That
 * root is exposed both through getRoot and through layout_2, which are the same object. inflate
 * inflates the layout detached and hands the root to bind, which null-checks and casts it.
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
public final class ItemCommonReductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  private ItemCommonReductionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCommonReductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent rather than the inflated view when it attaches. Inflating
    // detached and then calling addView therefore keeps bind working on the item root.
    View root = inflater.inflate(R.layout.item_common_reduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonReductionBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast, and a root that is not a ConstraintLayout throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout view is the root view itself.
    ConstraintLayout layout_2 = (ConstraintLayout) rootView;

    return new ItemCommonReductionBinding((ConstraintLayout) rootView, layout_2);
  }
}
