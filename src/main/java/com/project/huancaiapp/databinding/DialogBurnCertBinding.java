/*
 * Binds the certificate-burning dialog layout: a RelativeLayout root holding a retry row and three
 * text views. inflate always inflates without attaching, adds the root to the parent itself if
 * asked, and then passes the view to bind. bind looks up each child by id in a fixed order and
 * throws on the first one it cannot find.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;

/**
 * Instances come only from bind, so every public field is non-null once an instance exists.
 */
public final class DialogBurnCertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvRetry;

  private DialogBurnCertBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRetry,
      @NonNull TextView tvCancel, @NonNull TextView tvLoadingTip, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.tvCancel = tvCancel;
    this.tvLoadingTip = tvLoadingTip;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBurnCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to supply layout parameters, and attaching happens
   * through addView afterwards. When attachToParent is true the parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static DialogBurnCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_burn_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is ll_retry, tv_cancel, tv_loading_tip, tv_retry. For example, if tv_cancel is
   * absent, id still holds R.id.tv_cancel when the block is left, the last two lookups never run,
   * and the message names tv_cancel.
   */
  @NonNull
  public static DialogBurnCertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_retry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // A root of any other type passes the lookups but throws ClassCastException here instead of
      // the missing-view error.
      return new DialogBurnCertBinding((RelativeLayout) rootView, llRetry, tvCancel, tvLoadingTip,
          tvRetry);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
