/*
 * Binds the fragment_diy layout: a LinearLayout under ll_adddynamic and a SlideRecyclerView from
 * com.th.hc.view under recycle_diy, inside a LinearLayout root. Both inflate overloads end in
 * bind, which can also take a root inflated elsewhere. bind resolves ll_adddynamic first, then
 * recycle_diy, and returns only when both exist. Otherwise it throws a NullPointerException naming
 * the view it was looking for.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;
import com.th.hc.view.SlideRecyclerView;

public final class FragmentDiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdddynamic;

  /**
   * Declared as SlideRecyclerView, so the view with ID recycle_diy must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SlideRecyclerView recycleDiy;

  private FragmentDiyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdddynamic,
      @NonNull SlideRecyclerView recycleDiy) {
    this.rootView = rootView;
    this.llAdddynamic = llAdddynamic;
    this.recycleDiy = recycleDiy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.ll_adddynamic;
      LinearLayout llAdddynamic = ViewBindings.findChildViewById(rootView, id);
      if (llAdddynamic == null) {
        break missingId;
      }

      id = R.id.recycle_diy;
      SlideRecyclerView recycleDiy = ViewBindings.findChildViewById(rootView, id);
      if (recycleDiy == null) {
        break missingId;
      }

      return new FragmentDiyBinding((LinearLayout) rootView, llAdddynamic, recycleDiy);
    }
    // If both views are missing, only ll_adddynamic is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
