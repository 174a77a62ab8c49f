/*
 * Binds the fragment_qc_music layout: a LinearLayout root with a FrameLayout container and a
 * TextTab. Both inflate overloads pass the layout root to bind, which checks music_fragment and
 * then tabLayout and throws naming whichever is missing first.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.TextTab;
import com.th.qc.R;

public final class FragmentQcMusicBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout's outer element, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout musicFragment;

  @NonNull
  public final TextTab tabLayout;

  private FragmentQcMusicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout musicFragment, @NonNull TextTab tabLayout) {
    this.rootView = rootView;
    this.musicFragment = musicFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qc_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.music_fragment;
      FrameLayout musicFragment = ViewBindings.findChildViewById(rootView, id);
      if (musicFragment == null) {
        break missingId;
      }

      // Checked after music_fragment, so if both are missing, only music_fragment appears in the
      // error.
      id = R.id.tabLayout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentQcMusicBinding((LinearLayout) rootView, musicFragment, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
