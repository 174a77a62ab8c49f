/*
 * Binds the fragment_qc_mode layout, a ConstraintLayout holding a FrameLayout container and a
 * TextTab. As in the other bindings, inflate passes the layout root to bind, which checks both
 * children and throws naming the first one missing.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.TextTab;
import com.th.qc.R;

public final class FragmentQcModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout modeFragment;

  @NonNull
  public final TextTab tabLayout;

  private FragmentQcModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout modeFragment, @NonNull TextTab tabLayout) {
    this.rootView = rootView;
    this.modeFragment = modeFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the value returned is always the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_qc_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.mode_fragment;
      FrameLayout modeFragment = ViewBindings.findChildViewById(rootView, id);
      if (modeFragment == null) {
        break missingId;
      }

      // The same tabLayout id is a TextTab here but a TabLayout in fragment_qc_mic; the type comes
      // from the view found under this root.
      id = R.id.tabLayout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentQcModeBinding((ConstraintLayout) rootView, modeFragment, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
