/*
 * Wraps the fragment_holiday layout: a LinearLayout root with a RecyclerView under
 * recycle_holiday. inflate builds the tree, attaches it to the parent only when asked, and passes
 * the root to bind. bind performs one lookup and either returns the binding or throws an exception
 * naming recycle_holiday.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

public final class FragmentHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleHoliday;

  private FragmentHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleHoliday) {
    this.rootView = rootView;
    this.recycleHoliday = recycleHoliday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root as the returned view. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.recycle_holiday;
      RecyclerView recycleHoliday = ViewBindings.findChildViewById(rootView, id);
      if (recycleHoliday == null) {
        break missingId;
      }

      // The one required child was found, so the binding is built. The root must be a LinearLayout
      // or the cast throws.
      return new FragmentHolidayBinding((LinearLayout) rootView, recycleHoliday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
