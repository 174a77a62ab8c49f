/*
 * Wraps the view_hc_mian_tab layout, whose root RelativeLayout holds a RecyclerView, in a binding
 * whose fields point at its views. Both inflate overloads build the view tree and end in bind.
 * bind looks up the required child by ID and either returns a binding or throws. getRoot and
 * layout_2 both return the same RelativeLayout.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ViewHcMianTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RecyclerView listTab;

  private ViewHcMianTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull RecyclerView listTab) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.listTab = listTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHcMianTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHcMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_hc_mian_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHcMianTabBinding bind(@NonNull View rootView) {
    // The root itself is layout_2, so it comes from a cast rather than a lookup. A root of another
    // type fails here with ClassCastException before any ID is checked.
    RelativeLayout layout2 = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.list_tab;
      RecyclerView listTab = ViewBindings.findChildViewById(rootView, id);
      if (listTab == null) {
        break missingId;
      }

      return new ViewHcMianTabBinding((RelativeLayout) rootView, layout2, listTab);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
