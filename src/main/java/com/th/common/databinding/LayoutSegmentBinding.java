/*
 * Holds typed references to the views of the layout_segment layout: a RelativeLayout root, the
 * rl_choose_start container and twenty segment views numbered 1 to 20. Callers either use an
 * inflate overload, which always ends in bind, or call bind directly on a tree already inflated
 * from this layout. bind looks up every required id and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding always has every field set. All fields are final
 * and assigned once, in the private constructor.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;
import com.th.common.widget.segment.SegmentEndView;
import com.th.common.widget.segment.SegmentItemView;
import com.th.common.widget.segment.SegmentLeftItemView;
import com.th.common.widget.segment.SegmentRightItemView;

public final class LayoutSegmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChooseStart;

  @NonNull
  public final SegmentItemView segment1;

  /**
   * Slot 10 is the only SegmentLeftItemView. The lookup in bind is generic, so the view under id
   * segment10 must be this class or a subclass; otherwise the assignment there fails with a
   * ClassCastException instead of the missing-id path.
   */
  @NonNull
  public final SegmentLeftItemView segment10;

  @NonNull
  public final SegmentItemView segment11;

  @NonNull
  public final SegmentItemView segment12;

  @NonNull
  public final SegmentItemView segment13;

  @NonNull
  public final SegmentItemView segment14;

  /**
   * Slots 5 and 15 are the two SegmentRightItemView fields; every other numbered slot except 10
   * and 20 is a plain SegmentItemView.
   */
  @NonNull
  public final SegmentRightItemView segment15;

  @NonNull
  public final SegmentItemView segment16;

  @NonNull
  public final SegmentItemView segment17;

  @NonNull
  public final SegmentItemView segment18;

  @NonNull
  public final SegmentItemView segment19;

  @NonNull
  public final SegmentItemView segment2;

  /**
   * Slot 20 is the only SegmentEndView, so the layout must put that class under id segment20.
   */
  @NonNull
  public final SegmentEndView segment20;

  @NonNull
  public final SegmentItemView segment3;

  @NonNull
  public final SegmentItemView segment4;

  @NonNull
  public final SegmentRightItemView segment5;

  @NonNull
  public final SegmentItemView segment6;

  @NonNull
  public final SegmentItemView segment7;

  @NonNull
  public final SegmentItemView segment8;

  @NonNull
  public final SegmentItemView segment9;

  /**
   * Private, so bind is the only way to build a binding. Arguments follow sorted field-name order,
   * in which segment10 through segment19 come before segment2. A new view must be placed at its
   * sorted position both here and in the call in bind, because swapping two SegmentItemView
   * arguments still compiles but binds the wrong views.
   */
  private LayoutSegmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlChooseStart,
      @NonNull SegmentItemView segment1, @NonNull SegmentLeftItemView segment10,
      @NonNull SegmentItemView segment11, @NonNull SegmentItemView segment12,
      @NonNull SegmentItemView segment13, @NonNull SegmentItemView segment14,
      @NonNull SegmentRightItemView segment15, @NonNull SegmentItemView segment16,
      @NonNull SegmentItemView segment17, @NonNull SegmentItemView segment18,
      @NonNull SegmentItemView segment19, @NonNull SegmentItemView segment2,
      @NonNull SegmentEndView segment20, @NonNull SegmentItemView segment3,
      @NonNull SegmentItemView segment4, @NonNull SegmentRightItemView segment5,
      @NonNull SegmentItemView segment6, @NonNull SegmentItemView segment7,
      @NonNull SegmentItemView segment8, @NonNull SegmentItemView segment9) {
    this.rootView = rootView;
    this.rlChooseStart = rlChooseStart;
    this.segment1 = segment1;
    this.segment10 = segment10;
    this.segment11 = segment11;
    this.segment12 = segment12;
    this.segment13 = segment13;
    this.segment14 = segment14;
    this.segment15 = segment15;
    this.segment16 = segment16;
    this.segment17 = segment17;
    this.segment18 = segment18;
    this.segment19 = segment19;
    this.segment2 = segment2;
    this.segment20 = segment20;
    this.segment3 = segment3;
    this.segment4 = segment4;
    this.segment5 = segment5;
    this.segment6 = segment6;
    this.segment7 = segment7;
    this.segment8 = segment8;
    this.segment9 = segment9;
  }

  /**
   * Returns the root that bind received, which is the layout's own root, never the parent passed
   * to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a parent
   * and the caller must add it to a parent itself.
   */
  @NonNull
  public static LayoutSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root. With true it would return parent instead, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_segment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds the view that was missing.
    missingId: {
      id = R.id.rl_choose_start;
      RelativeLayout rlChooseStart = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseStart == null) {
        break missingId;
      }

      id = R.id.segment1;
      SegmentItemView segment1 = ViewBindings.findChildViewById(rootView, id);
      if (segment1 == null) {
        break missingId;
      }

      id = R.id.segment10;
      SegmentLeftItemView segment10 = ViewBindings.findChildViewById(rootView, id);
      if (segment10 == null) {
        break missingId;
      }

      id = R.id.segment11;
      SegmentItemView segment11 = ViewBindings.findChildViewById(rootView, id);
      if (segment11 == null) {
        break missingId;
      }

      id = R.id.segment12;
      SegmentItemView segment12 = ViewBindings.findChildViewById(rootView, id);
      if (segment12 == null) {
        break missingId;
      }

      id = R.id.segment13;
      SegmentItemView segment13 = ViewBindings.findChildViewById(rootView, id);
      if (segment13 == null) {
        break missingId;
      }

      id = R.id.segment14;
      SegmentItemView segment14 = ViewBindings.findChildViewById(rootView, id);
      if (segment14 == null) {
        break missingId;
      }

      id = R.id.segment15;
      SegmentRightItemView segment15 = ViewBindings.findChildViewById(rootView, id);
      if (segment15 == null) {
        break missingId;
      }

      id = R.id.segment16;
      SegmentItemView segment16 = ViewBindings.findChildViewById(rootView, id);
      if (segment16 == null) {
        break missingId;
      }

      id = R.id.segment17;
      SegmentItemView segment17 = ViewBindings.findChildViewById(rootView, id);
      if (segment17 == null) {
        break missingId;
      }

      id = R.id.segment18;
      SegmentItemView segment18 = ViewBindings.findChildViewById(rootView, id);
      if (segment18 == null) {
        break missingId;
      }

      id = R.id.segment19;
      SegmentItemView segment19 = ViewBindings.findChildViewById(rootView, id);
      if (segment19 == null) {
        break missingId;
      }

      // Lookups run in sorted name order, so segment2 is checked after segment19; if segment2 and
      // segment5 are both absent, the message names only segment2.
      id = R.id.segment2;
      SegmentItemView segment2 = ViewBindings.findChildViewById(rootView, id);
      if (segment2 == null) {
        break missingId;
      }

      id = R.id.segment20;
      SegmentEndView segment20 = ViewBindings.findChildViewById(rootView, id);
      if (segment20 == null) {
        break missingId;
      }

      id = R.id.segment3;
      SegmentItemView segment3 = ViewBindings.findChildViewById(rootView, id);
      if (segment3 == null) {
        break missingId;
      }

      id = R.id.segment4;
      SegmentItemView segment4 = ViewBindings.findChildViewById(rootView, id);
      if (segment4 == null) {
        break missingId;
      }

      id = R.id.segment5;
      SegmentRightItemView segment5 = ViewBindings.findChildViewById(rootView, id);
      if (segment5 == null) {
        break missingId;
      }

      id = R.id.segment6;
      SegmentItemView segment6 = ViewBindings.findChildViewById(rootView, id);
      if (segment6 == null) {
        break missingId;
      }

      id = R.id.segment7;
      SegmentItemView segment7 = ViewBindings.findChildViewById(rootView, id);
      if (segment7 == null) {
        break missingId;
      }

      id = R.id.segment8;
      SegmentItemView segment8 = ViewBindings.findChildViewById(rootView, id);
      if (segment8 == null) {
        break missingId;
      }

      id = R.id.segment9;
      SegmentItemView segment9 = ViewBindings.findChildViewById(rootView, id);
      if (segment9 == null) {
        break missingId;
      }

      // rootView itself is cast to RelativeLayout, so a tree whose root is another ViewGroup fails
      // here with a ClassCastException even when every child id is found.
      return new LayoutSegmentBinding((RelativeLayout) rootView, rlChooseStart, segment1, segment10,
          segment11, segment12, segment13, segment14, segment15, segment16, segment17, segment18,
          segment19, segment2, segment20, segment3, segment4, segment5, segment6, segment7,
          segment8, segment9);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, so a missing segment7 yields a message ending in id/segment7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
