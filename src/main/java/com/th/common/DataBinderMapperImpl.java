/*
 * Data-binding mapper of com.th.common: turns its two data-bound layouts, dialog_add_group and
 * dialog_deitname, into their binding classes after checking the root tag "layout/<name>_0",
 * maps tags back to layout ids and BR ids to names.
 */
package com.th.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.common.databinding.DialogAddGroupBindingImpl;
import com.th.common.databinding.DialogDeitnameBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes let the switch below use constants, as R.layout values in a library module are
   * not final; the lookup turns a layout id into one of them.
   */
  private static final int LAYOUT_DIALOGADDGROUP = 1;

  private static final int LAYOUT_DIALOGDEITNAME = 2;

  /**
   * Codes start at 1: SparseIntArray.get returns 0 for a layout this mapper does not own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_group, LAYOUT_DIALOGADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deitname, LAYOUT_DIALOGDEITNAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout of another package gives 0 and falls through to null, so a merging mapper can ask
    // its other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag was not inflated from a data-bound layout, so its views cannot be
      // matched to slots.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGADDGROUP: {
          // A root inflated from dialog_add_group carries exactly this tag; any other tag, such as
          // that of dialog_deitname, throws instead of building a binding over the wrong views.
          if ("layout/dialog_add_group_0".equals(tag)) {
            return new DialogAddGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEITNAME: {
          if ("layout/dialog_deitname_0".equals(tag)) {
            return new DialogDeitnameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deitname is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a merge root, so no binding is built from several views.
    if(views == null || views.length == 0) {
      // A null or empty array has no root view to read a tag from.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an owned layout this only checks that a tag exists; the result is still null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/dialog_deitname_0" gives R.layout.dialog_deitname, while an unknown tag
    // gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside the four in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder, so the table is filled only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.music, "music");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.visible, "visible");
    }
  }

  /**
   * Its keys are the same tags getDataBinder checks, so getLayoutId turns a root tag back into the
   * layout id that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_add_group_0", R.layout.dialog_add_group);
      sKeys.put("layout/dialog_deitname_0", R.layout.dialog_deitname);
    }
  }
}
