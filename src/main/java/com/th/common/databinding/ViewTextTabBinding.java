/*
 * Binds the view_text_tab layout: a ConstraintLayout root holding two TextView tabs, tab_left and
 * tab_right, and two plain View indicators, left_indicator and right_indicator. bind checks all
 * four children in a fixed order. If every one exists, the constructor stores them as public final
 * fields alongside the root, which serves as both layout_2 and getRoot.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ViewTextTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View leftIndicator;

  @NonNull
  public final View rightIndicator;

  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final TextView tabRight;

  private ViewTextTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull View leftIndicator,
      @NonNull View rightIndicator, @NonNull TextView tabLeft, @NonNull TextView tabRight) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.leftIndicator = leftIndicator;
    this.rightIndicator = rightIndicator;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The view is attached by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_text_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextTabBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a wrong root type throws ClassCastException before any child
    // lookup.
    ConstraintLayout layout2 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.left_indicator;
      // The indicators are typed as plain View, so any view class under these IDs binds without a
      // cast failure, while the tabs must be TextViews.
      View leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.right_indicator;
      View rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = R.id.tab_left;
      TextView tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      // If tab_left and tab_right are both missing, the block breaks at tab_left and the message
      // names it, so this lookup is never reached.
      id = R.id.tab_right;
      TextView tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      return new ViewTextTabBinding((ConstraintLayout) rootView, layout2, leftIndicator,
          rightIndicator, tabLeft, tabRight);
    }
    // id holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
