/*
 * Wraps the fragment_classic layout, whose LinearLayout root must contain a RecyclerView under
 * recycle_svenery. inflate creates the view tree and passes it to bind. bind makes the single
 * lookup and either returns the binding or throws an exception naming recycle_svenery.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class FragmentClassicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleSvenery;

  private FragmentClassicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleSvenery) {
    this.rootView = rootView;
    this.recycleSvenery = recycleSvenery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater uses the parent only for layout params.
    // With attachToParent true and a null parent, the call throws at addView.
    View root = inflater.inflate(R.layout.fragment_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.recycle_svenery;
      RecyclerView recycleSvenery = ViewBindings.findChildViewById(rootView, id);
      if (recycleSvenery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated or passed-in view is not a
      // LinearLayout.
      return new FragmentClassicBinding((LinearLayout) rootView, recycleSvenery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
