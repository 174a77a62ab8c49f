/*
 * Wraps the fragment_scenery layout, whose root must be a LinearLayout, and exposes its single
 * RecyclerView. Callers either inflate a fresh view tree or bind one that is already inflated.
 * Both paths end in bind, which looks up the child by id and throws at once if it is absent.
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

public final class FragmentSceneryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleSvenery;

  private FragmentSceneryBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSceneryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout parameters for the root.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scenery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_svenery;
      RecyclerView recycleSvenery = ViewBindings.findChildViewById(rootView, id);
      // Leaving the labeled block skips construction and falls through to the error path, where id
      // still holds R.id.recycle_svenery.
      if (recycleSvenery == null) {
        break missingId;
      }

      return new FragmentSceneryBinding((LinearLayout) rootView, recycleSvenery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
