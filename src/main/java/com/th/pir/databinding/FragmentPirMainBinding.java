/*
 * Gives typed access to the views of the fragment_pir_main layout, including four PirMode views
 * and a Guideline. The inflate methods build the tree without the inflater attaching it, add it to
 * the parent only on request, and pass the root to bind. bind looks up each child by id in a fixed
 * order and throws naming the first id it cannot find. llContainer is the root view itself, not a
 * child.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.pir.R;
import com.th.pir.widget.PirMode;

public final class FragmentPirMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * Not a separate child: bind fills it with the cast root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final PirMode modeCombined;

  @NonNull
  public final PirMode modeManual;

  @NonNull
  public final PirMode modePhotodiode;

  @NonNull
  public final PirMode modePir;

  @NonNull
  public final ConstraintLayout titleLayout;

  private FragmentPirMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivSettings, @NonNull ConstraintLayout llContainer,
      @NonNull PirMode modeCombined, @NonNull PirMode modeManual, @NonNull PirMode modePhotodiode,
      @NonNull PirMode modePir, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.guideline = guideline;
    this.ivSettings = ivSettings;
    this.llContainer = llContainer;
    this.modeCombined = modeCombined;
    this.modeManual = modeManual;
    this.modePhotodiode = modePhotodiode;
    this.modePir = modePir;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPirMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPirMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the root itself comes back; the parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_pir_main, parent, false);
    // Since the add happens here rather than in the inflater, attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPirMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search so that, after a break, it holds the id that failed. Only the
    // first missing view in this order is reported; for example, mode_manual is named even if
    // mode_pir is also absent.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The declared type comes from inference, so a view with this id but another class fails
      // with ClassCastException at this assignment rather than at the null check.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // The root is cast instead of searched; a root that is not a ConstraintLayout fails here
      // with ClassCastException, after back, guideline and iv_settings were found.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.mode_combined;
      PirMode modeCombined = ViewBindings.findChildViewById(rootView, id);
      if (modeCombined == null) {
        break missingId;
      }

      id = R.id.mode_manual;
      PirMode modeManual = ViewBindings.findChildViewById(rootView, id);
      if (modeManual == null) {
        break missingId;
      }

      id = R.id.mode_photodiode;
      PirMode modePhotodiode = ViewBindings.findChildViewById(rootView, id);
      if (modePhotodiode == null) {
        break missingId;
      }

      id = R.id.mode_pir;
      PirMode modePir = ViewBindings.findChildViewById(rootView, id);
      if (modePir == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the same root object is passed as both rootView and
      // llContainer.
      return new FragmentPirMainBinding((ConstraintLayout) rootView, back, guideline, ivSettings,
          llContainer, modeCombined, modeManual, modePhotodiode, modePir, titleLayout);
    }
    // Reached only through a break; the resource name gives the message a readable id instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
