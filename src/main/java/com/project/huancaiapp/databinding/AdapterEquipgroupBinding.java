/*
 * Wraps the adapter_equipgroup item layout, whose RelativeLayout root holds a group name label and
 * a CheckBox. inflate always inflates detached and then calls bind. bind looks up both children by
 * id and throws NullPointerException naming the first one it cannot find.
 */
package com.project.huancaiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.huancaiapp.R;

public final class AdapterEquipgroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox switchGroup;

  @NonNull
  public final TextView tvGroupname;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private AdapterEquipgroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox switchGroup, @NonNull TextView tvGroupname) {
    this.rootView = rootView;
    this.switchGroup = switchGroup;
    this.tvGroupname = tvGroupname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEquipgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEquipgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps attachment a separate step, so bind always receives the inflated root. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_equipgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEquipgroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // switch_group is checked before tv_groupname, so a layout that lacks both reports
    // switch_group.
    missingId: {
      id = R.id.switch_group;
      CheckBox switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.tv_groupname;
      TextView tvGroupname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupname == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AdapterEquipgroupBinding((RelativeLayout) rootView, switchGroup, tvGroupname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
