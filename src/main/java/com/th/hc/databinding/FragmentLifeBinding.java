/*
 * Binds the fragment_life layout, a LinearLayout root holding a RecyclerView under recycle_life.
 * Callers use inflate to create the views or bind for an existing root. Both return a binding only
 * when recycle_life is present, and otherwise throw a NullPointerException with its resource name.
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

public final class FragmentLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleLife;

  private FragmentLifeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleLife) {
    this.rootView = rootView;
    this.recycleLife = recycleLife;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.recycle_life;
      // The search covers the root's descendants, not the root itself, so an ID set on the root
      // would not satisfy this lookup.
      RecyclerView recycleLife = ViewBindings.findChildViewById(rootView, id);
      if (recycleLife == null) {
        break missingId;
      }

      return new FragmentLifeBinding((LinearLayout) rootView, recycleLife);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
