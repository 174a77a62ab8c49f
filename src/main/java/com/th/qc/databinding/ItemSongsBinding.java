/*
 * Binds a song row whose ConstraintLayout root is also exposed as layout_2 and whose one required
 * child is the tv_song_name text view. Either inflate overload creates the row and passes it to
 * bind. bind can also be called directly on an existing row root, and it fails with a named error
 * if the text view is absent.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.qc.R;

@SuppressWarnings("ALL")
public final class ItemSongsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final AppCompatTextView tvSongName;

  private ItemSongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull AppCompatTextView tvSongName) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and the attach happens below, so bind
    // always receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Because the cast comes before the lookup, a root of the wrong type fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.tv_song_name;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      return new ItemSongsBinding((ConstraintLayout) rootView, layout_2, tvSongName);
    }
    // Only a missing tv_song_name reaches this point, and the message appends its resource name to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
