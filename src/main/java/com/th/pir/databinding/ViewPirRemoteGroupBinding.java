/*
 * Binds the view_pir_remote_group layout, a LinearLayout root holding three text views named
 * mode_combined, mode_photodiode and mode_pir. bind looks them up by ID in that order and passes
 * them, with the cast root, to the private constructor. An instance therefore exists only when all
 * three were found.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.pir.R;

public final class ViewPirRemoteGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView modeCombined;

  @NonNull
  public final AppCompatTextView modePhotodiode;

  @NonNull
  public final AppCompatTextView modePir;

  /**
   * Private, so instances come only from bind and every field is a checked, non-null view.
   */
  private ViewPirRemoteGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView modeCombined, @NonNull AppCompatTextView modePhotodiode,
      @NonNull AppCompatTextView modePir) {
    this.rootView = rootView;
    this.modeCombined = modeCombined;
    this.modePhotodiode = modePhotodiode;
    this.modePir = modePir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPirRemoteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPirRemoteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; addView below runs when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pir_remote_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPirRemoteGroupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the failed view for the
    // message.
    int id;
    missingId: {
      id = R.id.mode_combined;
      AppCompatTextView modeCombined = ViewBindings.findChildViewById(rootView, id);
      if (modeCombined == null) {
        break missingId;
      }

      id = R.id.mode_photodiode;
      AppCompatTextView modePhotodiode = ViewBindings.findChildViewById(rootView, id);
      if (modePhotodiode == null) {
        break missingId;
      }

      id = R.id.mode_pir;
      AppCompatTextView modePir = ViewBindings.findChildViewById(rootView, id);
      if (modePir == null) {
        break missingId;
      }

      return new ViewPirRemoteGroupBinding((LinearLayout) rootView, modeCombined, modePhotodiode,
          modePir);
    }
    // Example: with mode_combined present and mode_photodiode absent, the message ends with the
    // resource name of R.id.mode_photodiode, and mode_pir is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
