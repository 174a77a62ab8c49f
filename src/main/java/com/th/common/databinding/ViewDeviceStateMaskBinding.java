/*
 * Binds the view_device_state_mask layout: a ConstraintLayout root with four LinearLayouts and one
 * TextView. inflate builds that tree and gives its root to bind, which resolves all five children
 * in a fixed order and throws on the first absent one. ll_openlight is the same R.id constant that
 * OpenLightLayoutBinding looks up, so that one id resolves a LinearLayout in either layout.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ViewDeviceStateMaskBinding implements ViewBinding {
  /**
   * Root of the tree bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDisconnect;

  @NonNull
  public final LinearLayout layoutLightSwitch;

  @NonNull
  public final LinearLayout llOpenlight;

  @NonNull
  public final LinearLayout llReconnection;

  @NonNull
  public final TextView tvDisconnectTip;

  private ViewDeviceStateMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDisconnect, @NonNull LinearLayout layoutLightSwitch,
      @NonNull LinearLayout llOpenlight, @NonNull LinearLayout llReconnection,
      @NonNull TextView tvDisconnectTip) {
    this.rootView = rootView;
    this.layoutDisconnect = layoutDisconnect;
    this.layoutLightSwitch = layoutLightSwitch;
    this.llOpenlight = llOpenlight;
    this.llReconnection = llReconnection;
    this.tvDisconnectTip = tvDisconnectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceStateMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout params and adds the root itself when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ViewDeviceStateMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_device_state_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is layout_disconnect, layout_light_switch, ll_openlight, ll_reconnection,
   * tv_disconnect_tip; for example, a tree missing both ll_reconnection and tv_disconnect_tip
   * reports ll_reconnection, the first in that order.
   */
  @NonNull
  public static ViewDeviceStateMaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.layout_disconnect;
      LinearLayout layoutDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnect == null) {
        break missingId;
      }

      id = R.id.layout_light_switch;
      LinearLayout layoutLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightSwitch == null) {
        break missingId;
      }

      id = R.id.ll_openlight;
      LinearLayout llOpenlight = ViewBindings.findChildViewById(rootView, id);
      if (llOpenlight == null) {
        break missingId;
      }

      id = R.id.ll_reconnection;
      LinearLayout llReconnection = ViewBindings.findChildViewById(rootView, id);
      if (llReconnection == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_tip;
      TextView tvDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTip == null) {
        break missingId;
      }

      // Only here is rootView cast, so a root of another type passes every lookup and then throws
      // ClassCastException.
      return new ViewDeviceStateMaskBinding((ConstraintLayout) rootView, layoutDisconnect,
          layoutLightSwitch, llOpenlight, llReconnection, tvDisconnectTip);
    }
    // id still holds the last lookup that came back null; getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
