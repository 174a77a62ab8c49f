/*
 * Binds the layout_pop_settings layout, whose LinearLayout root holds two LinearLayout children
 * found by ID. inflate builds the tree and calls bind. bind requires both children and otherwise
 * throws, naming the first one it could not find.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.pir.R;

public final class LayoutPopSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTiming;

  private LayoutPopSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llTiming) {
    this.rootView = rootView;
    this.llSetting = llSetting;
    this.llTiming = llTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after a break reports the ID that failed. llSetting
    // is checked before llTiming, so if both are absent only llSetting is named.
    int id;
    missingId: {
      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llTiming;
      LinearLayout llTiming = ViewBindings.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the inflated root is of
      // another class.
      return new LayoutPopSettingsBinding((LinearLayout) rootView, llSetting, llTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
