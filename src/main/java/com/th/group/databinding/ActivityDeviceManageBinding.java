/*
 * Holds typed references to the views of the activity_device_manage layout so callers do not have
 * to look them up again. Callers either call inflate, which inflates the layout and passes the
 * root to bind, or call bind directly on a root that is already inflated. bind resolves each
 * required child by id and wraps the included title bar in its own binding. It fails with a
 * NullPointerException naming the first id it cannot find. All references are final and fixed once
 * the object is built.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBarBinding;
import com.th.group.R;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  @NonNull
  public final RecyclerView listDeviceManage;

  @NonNull
  public final LinearLayout llAdddynamic;

  @NonNull
  public final TextView maxLimitTips;

  /**
   * Nested binding for the included title bar rather than a plain View, so the title bar's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  @NonNull
  public final View view;

  private ActivityDeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull ConstraintLayout layoutEmptyDevice,
      @NonNull RecyclerView listDeviceManage, @NonNull LinearLayout llAdddynamic,
      @NonNull TextView maxLimitTips, @NonNull LayoutTitleBarBinding titleLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.listDeviceManage = listDeviceManage;
    this.llAdddynamic = llAdddynamic;
    this.maxLimitTips = maxLimitTips;
    this.titleLayout = titleLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflated root is returned rather than the parent. When
    // attachToParent is true the root is added explicitly below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and then breaks out on null. After the block, id
    // therefore names the first missing view, with lookups running in field order and stopping at
    // the first failure.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_empty_device;
      ConstraintLayout layoutEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      id = R.id.list_device_manage;
      RecyclerView listDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (listDeviceManage == null) {
        break missingId;
      }

      id = R.id.ll_adddynamic;
      LinearLayout llAdddynamic = ViewBindings.findChildViewById(rootView, id);
      if (llAdddynamic == null) {
        break missingId;
      }

      id = R.id.max_limit_tips;
      TextView maxLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitTips == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout is found as a plain View and turned into its own binding before the
      // remaining lookups continue.
      LayoutTitleBarBinding binding_titleLayout = LayoutTitleBarBinding.bind(titleLayout);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityDeviceManageBinding((ConstraintLayout) rootView, iv, layoutEmptyDevice,
          listDeviceManage, llAdddynamic, maxLimitTips, binding_titleLayout, view);
    }
    // getResourceName yields the full package, type and entry name of the missing id. For example,
    // when max_limit_tips is absent, the code reaches here with id equal to R.id.max_limit_tips,
    // and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
