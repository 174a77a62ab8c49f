/*
 * Wraps the view_count_footer layout, whose RelativeLayout root has no child bound by id, so the
 * binding holds only the root.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.th.common.R;

public final class ViewCountFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewCountFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_count_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to resolve, bind checks only rootView for null and casts it; a view that is
   * not a RelativeLayout throws ClassCastException.
   */
  @NonNull
  public static ViewCountFooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // getRoot() returns null; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCountFooterBinding((RelativeLayout) rootView);
  }
}
