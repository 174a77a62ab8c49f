/*
 * Binds the activity_select_device layout to typed fields for its title bar, device list and
 * empty-state text. Both inflate overloads end in bind, which searches the given root for each
 * child in a fixed order and throws on the first one missing. The title bar is wrapped in its own
 * binding, so its children come from that nested object and not from this class.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTop;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  private ActivitySelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTop, @NonNull RecyclerView rvDevice,
      @NonNull AppCompatTextView tvEmptyTips) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rvDevice = rvDevice;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root and not parent, so bind receives the right
    // view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order layout_top, rv_device, tv_empty_tips; if both rv_device and
    // tv_empty_tips are absent, the message names only rv_device.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTop = LayoutTitleBarBinding.bind(layoutTop);

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySelectDeviceBinding((RelativeLayout) rootView, binding_layoutTop, rvDevice,
          tvEmptyTips);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like one ending in id/tv_empty_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
