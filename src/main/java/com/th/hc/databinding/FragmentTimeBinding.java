/*
 * Binds the fragment_time layout, rooted in a NestedScrollView, to a CheckBox, a RelativeLayout
 * and two TextViews. It also binds two included layouts from the com.th.common package, closelight
 * and in_openlight, each wrapped in its own binding class. bind finds every view by id in
 * declaration order. For each include, it finds the include's root and passes it to that binding's
 * bind, which checks the include's own children. Any missing view ends in a NullPointerException
 * naming its id.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.hc.R;

public final class FragmentTimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a binding, not a View. Call getRoot on it to reach the included layout's root view.
   */
  @NonNull
  public final CloseLightLayoutBinding closelight;

  @NonNull
  public final TextView dumiao;

  @NonNull
  public final OpenLightLayoutBinding inOpenlight;

  @NonNull
  public final RelativeLayout rlTiming;

  @NonNull
  public final CheckBox switchCountdown;

  @NonNull
  public final TextView tvJishi;

  private FragmentTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull CloseLightLayoutBinding closelight, @NonNull TextView dumiao,
      @NonNull OpenLightLayoutBinding inOpenlight, @NonNull RelativeLayout rlTiming,
      @NonNull CheckBox switchCountdown, @NonNull TextView tvJishi) {
    this.rootView = rootView;
    this.closelight = closelight;
    this.dumiao = dumiao;
    this.inOpenlight = inOpenlight;
    this.rlTiming = rlTiming;
    this.switchCountdown = switchCountdown;
    this.tvJishi = tvJishi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closelight;
      View closelight = ViewBindings.findChildViewById(rootView, id);
      if (closelight == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception. A child missing inside this include
      // is therefore reported by its own id from there, before dumiao is looked up.
      CloseLightLayoutBinding binding_closelight = CloseLightLayoutBinding.bind(closelight);

      id = R.id.dumiao;
      TextView dumiao = ViewBindings.findChildViewById(rootView, id);
      if (dumiao == null) {
        break missingId;
      }

      id = R.id.in_openlight;
      View inOpenlight = ViewBindings.findChildViewById(rootView, id);
      if (inOpenlight == null) {
        break missingId;
      }
      // Same two-step pattern as closelight: the include's root is located under
      // R.id.in_openlight, then OpenLightLayoutBinding binds its contents.
      OpenLightLayoutBinding binding_inOpenlight = OpenLightLayoutBinding.bind(inOpenlight);

      id = R.id.rl_timing;
      RelativeLayout rlTiming = ViewBindings.findChildViewById(rootView, id);
      if (rlTiming == null) {
        break missingId;
      }

      id = R.id.switch_countdown;
      CheckBox switchCountdown = ViewBindings.findChildViewById(rootView, id);
      if (switchCountdown == null) {
        break missingId;
      }

      id = R.id.tv_jishi;
      TextView tvJishi = ViewBindings.findChildViewById(rootView, id);
      if (tvJishi == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView for this cast to succeed; the check runs only after
      // every lookup has passed.
      return new FragmentTimeBinding((NestedScrollView) rootView, binding_closelight, dumiao,
          binding_inOpenlight, rlTiming, switchCountdown, tvJishi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
