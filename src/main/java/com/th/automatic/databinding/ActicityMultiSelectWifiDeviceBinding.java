/*
 * Wraps the acticity_multi_select_wifi_device layout. inflate builds the view tree and hands it to
 * bind, which finds the title bar, the rv_device RecyclerView and the tv_sure TextView by ID and
 * keeps them as final fields. bind returns only when every view is found; otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBarBinding;

public final class ActicityMultiSelectWifiDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTop;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvSure;

  private ActicityMultiSelectWifiDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTop, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rvDevice = rvDevice;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActicityMultiSelectWifiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityMultiSelectWifiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent set to false, so the parent only supplies layout
    // parameters. Attaching happens just below, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.acticity_multi_select_wifi_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityMultiSelectWifiDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. At that point id
    // still holds the ID that was just searched, so the message names the first missing view in
    // this lookup order.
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is of another type fails
      // with ClassCastException.
      return new ActicityMultiSelectWifiDeviceBinding((RelativeLayout) rootView, binding_layoutTop,
          rvDevice, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
