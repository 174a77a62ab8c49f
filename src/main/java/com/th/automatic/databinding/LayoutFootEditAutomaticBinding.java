/*
 * Binds the layout_foot_edit_automatic layout: a ConstraintLayout root, a layoutTop container, a
 * delete TextView and a nested time-repeat section exposed as its own LayoutTimeRepeatBinding.
 * Both inflate overloads lead into bind, which resolves each view in order and fails on the first
 * one that is absent. As a result, a constructed instance always holds every view.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class LayoutFootEditAutomaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Wraps the included section rather than a raw view, so its children are reached through this
   * binding, for example timeRepeatView.ivRepeat.
   */
  @NonNull
  public final LayoutTimeRepeatBinding timeRepeatView;

  @NonNull
  public final TextView tvDelete;

  private LayoutFootEditAutomaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull LayoutTimeRepeatBinding timeRepeatView,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.timeRepeatView = timeRepeatView;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootEditAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootEditAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; with attachToParent true and a null parent, the
    // addView call throws.
    View root = inflater.inflate(R.layout.layout_foot_edit_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootEditAutomaticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.time_repeat_view;
      View timeRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepeatView == null) {
        break missingId;
      }
      // The nested bind runs before tv_delete is checked and throws its own NullPointerException
      // naming a missing child of the included layout. That error can therefore appear even when
      // tv_delete is also absent. The nested bind also casts the included root to RelativeLayout.
      LayoutTimeRepeatBinding binding_timeRepeatView = LayoutTimeRepeatBinding.bind(timeRepeatView);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new LayoutFootEditAutomaticBinding((ConstraintLayout) rootView, layoutTop,
          binding_timeRepeatView, tvDelete);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
