/*
 * Wraps the item_log layout, whose root ConstraintLayout is exposed both through getRoot and as
 * layout_2, with the text view tv as its only looked-up child. inflate builds the tree without
 * attaching and optionally adds it to the parent. bind then checks tv and throws a
 * NullPointerException with its resource name if tv is absent.
 */
package com.th.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.logger.R;

public final class ItemLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tv;

  private ItemLogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout_2,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the item root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // layout_2 is the root view cast, not a child lookup, so it can never be missing; only tv is
    // checked below.
    ConstraintLayout layout_2 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemLogBinding((ConstraintLayout) rootView, layout_2, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
