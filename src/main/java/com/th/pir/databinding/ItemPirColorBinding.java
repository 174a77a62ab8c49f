/*
 * Binds the item_pir_color layout, a FrameLayout root holding two image views found by ID. bind
 * checks civ_iv_remote and then civ_iv_temp. The root doubles as layItem, so layItem and getRoot
 * return the same FrameLayout.
 */
package com.th.pir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.pir.R;

public final class ItemPirColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView civIvRemote;

  @NonNull
  public final AppCompatImageView civIvTemp;

  /**
   * Same object as the root; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout layItem;

  private ItemPirColorBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView civIvRemote,
      @NonNull AppCompatImageView civIvTemp, @NonNull FrameLayout layItem) {
    this.rootView = rootView;
    this.civIvRemote = civIvRemote;
    this.civIvTemp = civIvTemp;
    this.layItem = layItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPirColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPirColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_pir_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPirColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_iv_remote;
      AppCompatImageView civIvRemote = ViewBindings.findChildViewById(rootView, id);
      if (civIvRemote == null) {
        break missingId;
      }

      id = R.id.civ_iv_temp;
      AppCompatImageView civIvTemp = ViewBindings.findChildViewById(rootView, id);
      if (civIvTemp == null) {
        break missingId;
      }

      // Needs no null check because the root arrives as a non-null argument; a root of another
      // class throws ClassCastException here.
      FrameLayout layItem = (FrameLayout) rootView;

      return new ItemPirColorBinding((FrameLayout) rootView, civIvRemote, civIvTemp, layItem);
    }
    // If civ_iv_remote is present but civ_iv_temp is not, id still holds R.id.civ_iv_temp and the
    // NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
