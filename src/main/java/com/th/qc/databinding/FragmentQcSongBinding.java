/*
 * Binds the fragment_qc_song layout: album art, playback buttons, a progress bar with time labels,
 * a song list, a loading indicator and song text fields. inflate builds the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind checks eighteen
 * child ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws, naming the first missing id, so a binding that exists always has all its fields set.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.th.qc.R;
import com.th.qc.weight.MaxHeightRecyclerView;

/**
 * Holds only view references set once by the constructor, with no other state.
 */
public final class FragmentQcSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAlbum;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final ConstraintLayout layoutSong;

  @NonNull
  public final MaxHeightRecyclerView listSongs;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout rlAlbum;

  /**
   * A plain android.widget.SeekBar here, unlike the LineSegmentSeekBar controls in the other
   * bindings, so its listener and range API are the platform ones.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * The tv_only_support_ble id also appears in fragment_qc_mic; each binding gets the instance
   * found under its own root.
   */
  @NonNull
  public final TextView tvOnlySupportBle;

  @NonNull
  public final TextView tvSongCount;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSinger;

  /**
   * bind passes the parameters in exactly this order, and many share a type, so swapping two
   * TextView or ImageView parameters would still compile but bind each field to the wrong view.
   */
  private FragmentQcSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAlbum, @NonNull ImageView ivMode, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPre, @NonNull ConstraintLayout layoutList,
      @NonNull ConstraintLayout layoutProgress, @NonNull ConstraintLayout layoutSong,
      @NonNull MaxHeightRecyclerView listSongs, @NonNull ProgressBar loading,
      @NonNull RelativeLayout rlAlbum, @NonNull SeekBar sbProgress, @NonNull TextView tvCountTime,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvOnlySupportBle,
      @NonNull TextView tvSongCount, @NonNull TextView tvSongName, @NonNull TextView tvSongSinger) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.layoutList = layoutList;
    this.layoutProgress = layoutProgress;
    this.layoutSong = layoutSong;
    this.listSongs = listSongs;
    this.loading = loading;
    this.rlAlbum = rlAlbum;
    this.sbProgress = sbProgress;
    this.tvCountTime = tvCountTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvOnlySupportBle = tvOnlySupportBle;
    this.tvSongCount = tvSongCount;
    this.tvSongName = tvSongName;
    this.tvSongSinger = tvSongSinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcSongBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller must add it to a hierarchy for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent;
    // attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_qc_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcSongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // The lookups run in the order their fields are declared; iv_album is checked first, so a
    // layout missing both iv_album and tv_song_singer reports iv_album.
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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.layout_list;
      ConstraintLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_song;
      ConstraintLayout layoutSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutSong == null) {
        break missingId;
      }

      id = R.id.list_songs;
      // findChildViewById returns a generic type, so the cast happens on assignment; a view of
      // another class under list_songs throws ClassCastException here instead of breaking to the
      // error.
      MaxHeightRecyclerView listSongs = ViewBindings.findChildViewById(rootView, id);
      if (listSongs == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_only_support_ble;
      TextView tvOnlySupportBle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlySupportBle == null) {
        break missingId;
      }

      id = R.id.tv_song_count;
      TextView tvSongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSongCount == null) {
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, after all
      // eighteen lookups have already succeeded.
      return new FragmentQcSongBinding((ConstraintLayout) rootView, ivAlbum, ivMode, ivNext, ivPlay,
          ivPre, layoutList, layoutProgress, layoutSong, listSongs, loading, rlAlbum, sbProgress,
          tvCountTime, tvCurrentTime, tvOnlySupportBle, tvSongCount, tvSongName, tvSongSinger);
    }
    // id holds the lookup that failed, so getResourceName gives its full package:type/entry name
    // for the message, for example one ending in id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
