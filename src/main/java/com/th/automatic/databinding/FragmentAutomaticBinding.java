/*
 * Binds the fragment_automatic layout, whose root is itself the SmartRefreshLayout, to fields for
 * that refresh layout, the scene list and a reload text. inflate creates the tree and calls bind;
 * bind takes the refresh layout from the root by cast and searches only for the two children.
 * rootView and refreshLayout always refer to the same object.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.automatic.R;

public final class FragmentAutomaticBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final TextView tvReload;

  private FragmentAutomaticBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvScene,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvScene = rvScene;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast instead of an id search, because the search only covers the
      // root's descendants; a non-SmartRefreshLayout root throws ClassCastException before any
      // child lookup.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Ids are matched exactly as the layout declares them: rvScene in camel case, tv_reload with
      // an underscore.
      id = R.id.rvScene;
      RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new FragmentAutomaticBinding((SmartRefreshLayout) rootView, refreshLayout, rvScene,
          tvReload);
    }
    // Only the first missing child's name is reported; if both are absent, the message names
    // rvScene.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
