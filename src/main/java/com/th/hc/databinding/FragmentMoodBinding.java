/*
 * Inflates fragment_mood and binds its single required child, a RecyclerView, under a LinearLayout
 * root. bind makes one lookup and either builds the instance or throws, naming recycle_mood.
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

public final class FragmentMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleMood;

  private FragmentMoodBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleMood) {
    this.rootView = rootView;
    this.recycleMood = recycleMood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only one lookup, a break can only ever carry R.id.recycle_mood, so any failure message
    // ends with id/recycle_mood.
    missingId: {
      id = R.id.recycle_mood;
      RecyclerView recycleMood = ViewBindings.findChildViewById(rootView, id);
      if (recycleMood == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after the RecyclerView
      // has been found.
      return new FragmentMoodBinding((LinearLayout) rootView, recycleMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
