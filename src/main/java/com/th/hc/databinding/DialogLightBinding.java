/*
 * Binds the dialog_light layout's ImageView ivZhishi and LinearLayout llSure to fields, and keeps
 * the LinearLayout root for getRoot. Inflation goes through inflate, which always finishes in
 * bind. bind checks iv_zhishi first, then ll_sure, and throws naming the first one that is absent.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class DialogLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZhishi;

  @NonNull
  public final LinearLayout llSure;

  private DialogLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZhishi,
      @NonNull LinearLayout llSure) {
    this.rootView = rootView;
    this.ivZhishi = ivZhishi;
    this.llSure = llSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.iv_zhishi;
      ImageView ivZhishi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhishi == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      // Both children were found. The cast requires the layout's root to be a LinearLayout;
      // otherwise ClassCastException is thrown here instead of the missing-view error.
      return new DialogLightBinding((LinearLayout) rootView, ivZhishi, llSure);
    }
    // Runs only after a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
