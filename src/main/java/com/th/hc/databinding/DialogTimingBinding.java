/*
 * Binds the dialog_timing layout to four fields: a RelativeLayout llDia, a LinearLayout llSure, a
 * TextView mCode and a WaveDialViewUtil from com.th.hc.view under seekbar. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind resolves the
 * children in the order ll_dia, ll_sure, mCode, seekbar, and stops at the first absent one with a
 * NullPointerException naming it. The root is kept as a LinearLayout and returned by getRoot.
 */
package com.th.hc.databinding;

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

import com.th.hc.R;
import com.th.hc.view.WaveDialViewUtil;

public final class DialogTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDia;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView mCode;

  /**
   * Typed as the app's WaveDialViewUtil, so bind needs the view at R.id.seekbar to be of that
   * type.
   */
  @NonNull
  public final WaveDialViewUtil seekbar;

  private DialogTimingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llDia,
      @NonNull LinearLayout llSure, @NonNull TextView mCode, @NonNull WaveDialViewUtil seekbar) {
    this.rootView = rootView;
    this.llDia = llDia;
    this.llSure = llSure;
    this.mCode = mCode;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and inflate does not attach the root to it. A
    // caller passing attachToParent true must therefore also pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.ll_dia;
      RelativeLayout llDia = ViewBindings.findChildViewById(rootView, id);
      if (llDia == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.mCode;
      TextView mCode = ViewBindings.findChildViewById(rootView, id);
      if (mCode == null) {
        break missingId;
      }

      id = R.id.seekbar;
      WaveDialViewUtil seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new DialogTimingBinding((LinearLayout) rootView, llDia, llSure, mCode, seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
