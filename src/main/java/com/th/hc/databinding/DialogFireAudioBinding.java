/*
 * Binds the dialog_fire_audio layout to eight typed fields: a ConstraintLayout, an ImageView, two
 * NiceSpinner widgets and four TextViews. Both inflate overloads inflate the layout and pass it to
 * bind, which is also the entry point for a root that was inflated elsewhere. bind looks the
 * children up in a fixed order and returns an instance only if all eight are present, so no field
 * is ever null afterwards. getRoot returns the LinearLayout that was passed to bind.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

import org.angmarch.views.NiceSpinner;

public final class DialogFireAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the library's NiceSpinner. If the view with ID spinner_boom is of another class, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceSpinner spinnerBoom;

  @NonNull
  public final NiceSpinner spinnerRise;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  private DialogFireAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivClose,
      @NonNull NiceSpinner spinnerBoom, @NonNull NiceSpinner spinnerRise, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivClose = ivClose;
    this.spinnerBoom = spinnerBoom;
    this.spinnerRise = spinnerRise;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then attaches by hand. With attachToParent
    // true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fire_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Lookups run top to bottom and the first miss wins, so if both spinners are missing the
      // error names spinner_boom, not spinner_rise.
      id = R.id.spinner_boom;
      NiceSpinner spinnerBoom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoom == null) {
        break missingId;
      }

      id = R.id.spinner_rise;
      NiceSpinner spinnerRise = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRise == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogFireAudioBinding((LinearLayout) rootView, clLayout, ivClose, spinnerBoom,
          spinnerRise, tv1, tv2, tvName, tvSure);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
