/*
 * Binds item_common_colors, a ConstraintLayout root holding one CircleView from the com.th.common
 * package. bind looks up the CircleView by id and reuses the root as layout_2. It throws a
 * NullPointerException naming circleView if that view is missing.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.CircleView;
import com.th.hc.R;

public final class ItemCommonColorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView circleView;

  /**
   * Alias of the root: bind stores the cast rootView here, so layout_2 and getRoot() are
   * identical.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private ItemCommonColorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView circleView, @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching is done by addView below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonColorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // This cast comes after the lookup, so a missing circleView is reported before the root type
      // is checked. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      return new ItemCommonColorsBinding((ConstraintLayout) rootView, circleView, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
