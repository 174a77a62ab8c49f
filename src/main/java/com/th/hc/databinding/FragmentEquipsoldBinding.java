/*
 * Wraps the fragment_equipsold layout. No child views are bound, so the binding holds only its
 * LinearLayout root, and both inflate and bind end in the private constructor.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.th.hc.R;

public final class FragmentEquipsoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEquipsoldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipsoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipsoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_equipsold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipsoldBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one has no lookups that can fail, so the only check is an
    // explicit null test on the root itself. A root that is not a LinearLayout still fails at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEquipsoldBinding((LinearLayout) rootView);
  }
}
