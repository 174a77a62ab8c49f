/*
 * Binds the activity_pir_time layout, whose three bound pieces are all includes: each found
 * include view is wrapped in its own binding from the common module, and those nested bindings are
 * what the fields hold. inflate builds the tree and calls bind, and bind returns an instance only
 * when all three includes are present under a NestedScrollView root.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.pir.R;

public final class ActivityPirTimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding, so the include's own view is closeLight.getRoot().
   */
  @NonNull
  public final CloseLightLayoutBinding closeLight;

  @NonNull
  public final OpenLightLayoutBinding inOpenLight;

  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  private ActivityPirTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull CloseLightLayoutBinding closeLight, @NonNull OpenLightLayoutBinding inOpenLight,
      @NonNull LayoutTitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.closeLight = closeLight;
    this.inOpenLight = inOpenLight;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPirTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPirTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually below; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_pir_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPirTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    // Lookups run in the order close_light, in_open_light, title_layout, and each nested bind runs
    // only after its own include is found; if in_open_light is missing, close_light has already
    // been wrapped and that work is dropped when the exception is thrown.
    missingId: {
      id = R.id.close_light;
      View closeLight = ViewBindings.findChildViewById(rootView, id);
      if (closeLight == null) {
        break missingId;
      }
      CloseLightLayoutBinding binding_closeLight = CloseLightLayoutBinding.bind(closeLight);

      id = R.id.in_open_light;
      View inOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (inOpenLight == null) {
        break missingId;
      }
      OpenLightLayoutBinding binding_inOpenLight = OpenLightLayoutBinding.bind(inOpenLight);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleLayout = LayoutTitleBarBinding.bind(titleLayout);

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new ActivityPirTimeBinding((NestedScrollView) rootView, binding_closeLight,
          binding_inOpenLight, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
