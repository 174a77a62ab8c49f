/*
 * Lets Android data binding turn an inflated layout into its generated binding class. A layout
 * resource id is first mapped to a small local code. The root view's tag, which must read
 * "layout/<name>_0", then picks and checks the binding to construct. Reverse lookups turn tags
 * back into resource ids and property ids back into the names declared in BR. collectDependencies
 * adds the mappers of other packages so their layouts resolve too.
 */
package com.project.huancaiapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.huancaiapp.databinding.ActivityCheckAccountBindingImpl;
import com.project.huancaiapp.databinding.ActivityResetPwdBindingImpl;
import com.project.huancaiapp.databinding.ActivitySplashBindingImpl;
import com.project.huancaiapp.databinding.AdapterAddequipBindingImpl;
import com.project.huancaiapp.databinding.AdapterEquipmentBindingImpl;
import com.project.huancaiapp.databinding.AdapterEquipmentGroupBindingImpl;
import com.project.huancaiapp.databinding.DialogAddequipmentBindingImpl;
import com.project.huancaiapp.databinding.ItemEmptyGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCHECKACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYRESETPWD = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ADAPTERADDEQUIP = 4;

  private static final int LAYOUT_ADAPTEREQUIPMENT = 5;

  private static final int LAYOUT_ADAPTEREQUIPMENTGROUP = 6;

  private static final int LAYOUT_DIALOGADDEQUIPMENT = 7;

  private static final int LAYOUT_ITEMEMPTYGROUP = 8;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not ours"; capacity 8 matches the eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.project.huancaiapp.R.layout.activity_check_account, LAYOUT_ACTIVITYCHECKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.project.huancaiapp.R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.project.huancaiapp.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // Unqualified R here is the same com.project.huancaiapp.R, since this class lives in that
    // package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_addequip, LAYOUT_ADAPTERADDEQUIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_equipment, LAYOUT_ADAPTEREQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_equipment_group, LAYOUT_ADAPTEREQUIPMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_addequipment, LAYOUT_DIALOGADDEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_group, LAYOUT_ITEMEMPTYGROUP);
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder expects, so both tables must be kept in step
     * when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_check_account_0", com.project.huancaiapp.R.layout.activity_check_account);
      sKeys.put("layout/activity_reset_pwd_0", com.project.huancaiapp.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_splash_0", com.project.huancaiapp.R.layout.activity_splash);
      sKeys.put("layout/adapter_addequip_0", R.layout.adapter_addequip);
      sKeys.put("layout/adapter_equipment_0", R.layout.adapter_equipment);
      sKeys.put("layout/adapter_equipment_group_0", R.layout.adapter_equipment_group);
      sKeys.put("layout/dialog_addequipment_0", R.layout.dialog_addequipment);
      sKeys.put("layout/item_empty_group_0", R.layout.item_empty_group);
    }
  }

  /**
   * Creates a new binding object on every matching call; layoutId must be an R.layout value, not a
   * local code.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: activity_splash maps to code 3. A root tagged "layout/activity_splash_0" yields
    // ActivitySplashBindingImpl, while any other tag, such as "layout/activity_splash_1", throws
    // IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error rather than skipped.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKACCOUNT: {
          if ("layout/activity_check_account_0".equals(tag)) {
            return new ActivityCheckAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADDEQUIP: {
          if ("layout/adapter_addequip_0".equals(tag)) {
            return new AdapterAddequipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_addequip is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREQUIPMENT: {
          if ("layout/adapter_equipment_0".equals(tag)) {
            return new AdapterEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREQUIPMENTGROUP: {
          if ("layout/adapter_equipment_group_0".equals(tag)) {
            return new AdapterEquipmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_equipment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDEQUIPMENT: {
          if ("layout/dialog_addequipment_0".equals(tag)) {
            return new DialogAddequipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_addequipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYGROUP: {
          if ("layout/item_empty_group_0".equals(tag)) {
            return new ItemEmptyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_group is invalid. Received: " + tag);
        }
      }
    }
    // Layouts missing from the table, and a layout id of 0, fall through to null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and this overload ends in null for every layout unless
    // that check throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Null and unknown tags both return 0; otherwise the tag is looked up in InnerLayoutIdLookup,
    // the reverse of getDataBinder's tag check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0–3, so unknown property ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each added mapper covers its own package's layouts, and the list is rebuilt with fresh
    // instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.th.common.DataBinderMapperImpl());
    result.add(new com.th.hc.DataBinderMapperImpl());
    result.add(new com.th.logger.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Entries must mirror the constants in BR: 0 _all, 1 music, 2 title, 3 visible.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "music");
      sKeys.put(2, "title");
      sKeys.put(3, "visible");
    }
  }
}
