/*
 * Binds the view_pir_radio_group layout, a ConstraintLayout root with a LinearLayout and two text
 * views located by ID. bind checks ll_mode_tab, tv_end and tv_start in that order and throws on
 * the first absent one, so a successful result always has all three set.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.pir.R;

public final class ViewPirRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llModeTab;

  @NonNull
  public final TextView tvEnd;

  /**
   * Looked up after tvEnd, so a layout lacking both text views reports tv_end.
   */
  @NonNull
  public final TextView tvStart;

  private ViewPirRadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llModeTab, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.llModeTab = llModeTab;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPirRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPirRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so only layout parameters come from the parent; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_pir_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPirRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_mode_tab;
      LinearLayout llModeTab = ViewBindings.findChildViewById(rootView, id);
      if (llModeTab == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a non-ConstraintLayout root passes every
      // check and then fails with ClassCastException.
      return new ViewPirRadioGroupBinding((ConstraintLayout) rootView, llModeTab, tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
