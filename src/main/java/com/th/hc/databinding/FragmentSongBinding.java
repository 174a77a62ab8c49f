/*
 * Binds the fragment_song layout, rooted in a NestedScrollView, to typed fields for its image,
 * text, list, progress and container views. The layout_song child is an included layout whose own
 * views are bound through IncludePlayPageControllerBinding, so its controls are reached as
 * layoutSong.ivPlay and similar. inflate always funnels into bind. bind resolves thirteen views in
 * a fixed order and throws on the first one missing.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.th.hc.R;

public final class FragmentSongBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivAlbum;

  @NonNull
  public final ImageView ivMode;

  /**
   * Holds a nested binding rather than a View. Its root is the view found under R.id.layout_song,
   * and that layout's own children have already been checked by the time this binding is built.
   */
  @NonNull
  public final IncludePlayPageControllerBinding layoutSong;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView lvLocalMusic;

  @NonNull
  public final LinearLayout rlDirection;

  @NonNull
  public final LinearLayout rlPattern;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvFattern;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSinger;

  @NonNull
  public final TextView vSearching;

  private FragmentSongBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivAlbum, @NonNull ImageView ivMode,
      @NonNull IncludePlayPageControllerBinding layoutSong, @NonNull ProgressBar loading,
      @NonNull RecyclerView lvLocalMusic, @NonNull LinearLayout rlDirection,
      @NonNull LinearLayout rlPattern, @NonNull TextView tvDirection, @NonNull TextView tvFattern,
      @NonNull TextView tvNum, @NonNull TextView tvSongName, @NonNull TextView tvSongSinger,
      @NonNull TextView vSearching) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivMode = ivMode;
    this.layoutSong = layoutSong;
    this.loading = loading;
    this.lvLocalMusic = lvLocalMusic;
    this.rlDirection = rlDirection;
    this.rlPattern = rlPattern;
    this.tvDirection = tvDirection;
    this.tvFattern = tvFattern;
    this.tvNum = tvNum;
    this.tvSongName = tvSongName;
    this.tvSongSinger = tvSongSinger;
    this.vSearching = vSearching;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent generate layout parameters for the root.
    // Attaching happens by hand, so a null parent is allowed when attachToParent is false and not
    // allowed when it is true.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still names the view
    // whose lookup failed.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if iv_album is
    // present but iv_mode is not, the block is left with id equal to R.id.iv_mode, and no later
    // view is searched.
    missingId: {
      id = R.id.iv_album;
      ShapeableImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.layout_song;
      View layoutSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutSong == null) {
        break missingId;
      }
      // Delegating to the nested binding means a missing child inside the included layout throws
      // from IncludePlayPageControllerBinding.bind. That exception names the child's id rather
      // than layout_song.
      IncludePlayPageControllerBinding binding_layoutSong = IncludePlayPageControllerBinding.bind(layoutSong);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lv_local_music;
      RecyclerView lvLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (lvLocalMusic == null) {
        break missingId;
      }

      id = R.id.rl_direction;
      LinearLayout rlDirection = ViewBindings.findChildViewById(rootView, id);
      if (rlDirection == null) {
        break missingId;
      }

      id = R.id.rl_pattern;
      LinearLayout rlPattern = ViewBindings.findChildViewById(rootView, id);
      if (rlPattern == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_fattern;
      TextView tvFattern = ViewBindings.findChildViewById(rootView, id);
      if (tvFattern == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_singer;
      TextView tvSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSinger == null) {
        break missingId;
      }

      id = R.id.v_searching;
      TextView vSearching = ViewBindings.findChildViewById(rootView, id);
      if (vSearching == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. Any other root type fails
      // here with a ClassCastException, after all the lookups have succeeded.
      return new FragmentSongBinding((NestedScrollView) rootView, ivAlbum, ivMode,
          binding_layoutSong, loading, lvLocalMusic, rlDirection, rlPattern, tvDirection, tvFattern,
          tvNum, tvSongName, tvSongSinger, vSearching);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // the id entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
