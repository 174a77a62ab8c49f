/*
 * Maps layout resource ids and root-view tags to binding classes for six layouts of
 * com.th.hc. getDataBinder first translates the resource id into a small local code, then
 * checks that the view's tag names the same layout before building the binding; unknown ids yield
 * null. getLayoutId runs the reverse direction, from tag string to resource id, and
 * convertBrIdToString turns a BR id into its name. collectDependencies returns the mappers of the
 * base adapters library and com.th.common, which are consulted as well.
 */
package com.th.hc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.hc.databinding.AdapterAdddynamicBindingImpl;
import com.th.hc.databinding.AdapterDirectionBindingImpl;
import com.th.hc.databinding.AdapterNewdynamicBindingImpl;
import com.th.hc.databinding.AdapterSceneryBindingImpl;
import com.th.hc.databinding.ItemListSubModelBindingImpl;
import com.th.hc.databinding.ViewHolderMusicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_ADAPTERADDDYNAMIC = 1;

  private static final int LAYOUT_ADAPTERDIRECTION = 2;

  private static final int LAYOUT_ADAPTERNEWDYNAMIC = 3;

  private static final int LAYOUT_ADAPTERSCENERY = 4;

  private static final int LAYOUT_ITEMLISTSUBMODEL = 5;

  private static final int LAYOUT_VIEWHOLDERMUSIC = 6;

  /**
   * Translates resource ids into the local codes used by the switch below. Its initial capacity
   * matches the six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.adapter_adddynamic, LAYOUT_ADAPTERADDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.adapter_direction, LAYOUT_ADAPTERDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.adapter_newdynamic, LAYOUT_ADAPTERNEWDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.adapter_scenery, LAYOUT_ADAPTERSCENERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.item_list_sub_model, LAYOUT_ITEMLISTSUBMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.view_holder_music, LAYOUT_VIEWHOLDERMUSIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not put in the table comes back as 0 and falls through to return null, which
    // leaves that layout to other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout id that is known but whose root carries no tag cannot be checked against the
        // expected tag. This case fails hard instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERADDDYNAMIC: {
          // The tag must match exactly, including the _0 suffix. Any other tag on a root with this
          // layout id throws IllegalArgumentException showing the tag received.
          if ("layout/adapter_adddynamic_0".equals(tag)) {
            return new AdapterAdddynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_adddynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDIRECTION: {
          if ("layout/adapter_direction_0".equals(tag)) {
            return new AdapterDirectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_direction is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWDYNAMIC: {
          if ("layout/adapter_newdynamic_0".equals(tag)) {
            return new AdapterNewdynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_newdynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCENERY: {
          if ("layout/adapter_scenery_0".equals(tag)) {
            return new AdapterSceneryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_scenery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSUBMODEL: {
          if ("layout/item_list_sub_model_0".equals(tag)) {
            return new ItemListSubModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_sub_model is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMUSIC: {
          if ("layout/view_holder_music_0".equals(tag)) {
            return new ViewHolderMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_music is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no branch here builds a binding. The method
      // therefore returns null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for tags that are not known.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unmapped tag, so the null check avoids unboxing a null into
    // int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id with no entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.th.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "music");
      sKeys.put(2, "title");
      sKeys.put(3, "visible");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP. Its keys are exactly the tag strings getDataBinder
     * compares against, and its values are the matching resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/adapter_adddynamic_0", com.th.hc.R.layout.adapter_adddynamic);
      sKeys.put("layout/adapter_direction_0", com.th.hc.R.layout.adapter_direction);
      sKeys.put("layout/adapter_newdynamic_0", com.th.hc.R.layout.adapter_newdynamic);
      sKeys.put("layout/adapter_scenery_0", com.th.hc.R.layout.adapter_scenery);
      sKeys.put("layout/item_list_sub_model_0", com.th.hc.R.layout.item_list_sub_model);
      sKeys.put("layout/view_holder_music_0", com.th.hc.R.layout.view_holder_music);
    }
  }
}
