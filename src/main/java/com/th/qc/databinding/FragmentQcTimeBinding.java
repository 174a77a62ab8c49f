/*
 * Holds typed references to a fragment layout whose root is a NestedScrollView and whose two
 * included sub-layouts are wrapped in their own bindings from the common module. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or call bind
 * on a root that is already inflated. bind looks up each required child by id and binds it. If a
 * child is missing, it fails with the resource name of the first id it cannot find.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.qc.R;

@SuppressWarnings("ALL")
public final class FragmentQcTimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CloseLightLayoutBinding closeLight;

  @NonNull
  public final OpenLightLayoutBinding inOpenLight;

  private FragmentQcTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull CloseLightLayoutBinding closeLight, @NonNull OpenLightLayoutBinding inOpenLight) {
    this.rootView = rootView;
    this.closeLight = closeLight;
    this.inOpenLight = inOpenLight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always receives the layout's own root. The attach, if
    // asked for, is done by hand right after, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_qc_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Children are checked in declaration order, so when both are absent the error names
    // close_light and in_open_light is never looked up.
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

      return new FragmentQcTimeBinding((NestedScrollView) rootView, binding_closeLight,
          binding_inOpenLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
