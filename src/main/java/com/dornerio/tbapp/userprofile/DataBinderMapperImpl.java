/*
 * Lets the androidx data-binding runtime build this module's generated binding classes. A layout
 * resource id is first turned into a small local index through layoutIndexById. The view's tag
 * must then equal the expected "layout/<name>_0" string before the matching binding is created.
 * InnerLayoutIdLookup holds the reverse map from tag string to layout id, and collectDependencies
 * returns the mappers of the modules this one depends on.
 */
package com.dornerio.tbapp.userprofile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.AddEducationBottomSheetBinding;
import bindings.CategorySelectBottomSheetBinding;
import bindings.ItemCategorySingleLineBinding;
import bindings.ItemLayoutSingleEducationBinding;
import bindings.LeaveWithoutSavingBottomSheetBinding;
import bindings.LocationPermissionLayoutBinding;
import app.databinding.otp.VerifyOtpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an absent key, which is why the indexes start at 1: a 0
   * result means the layout is not from this module.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(7);

  static {
    layoutIndexById.put(com.dornerio.tbapp.userprofile.R.layout.add_education_bottom_sheet, 1);
    layoutIndexById.put(com.dornerio.tbapp.userprofile.R.layout.category_select_bottom_sheet, 2);
    layoutIndexById.put(com.dornerio.tbapp.userprofile.R.layout.item_category_single_line, 3);
    layoutIndexById.put(com.dornerio.tbapp.userprofile.R.layout.item_layout_single_education, 4);
    layoutIndexById.put(com.dornerio.tbapp.userprofile.R.layout.leave_without_saving_bottom_sheet, 5);
    layoutIndexById.put(com.dornerio.tbapp.userprofile.R.layout.location_permission_layout, 6);
    layoutIndexById.put(com.dornerio.tbapp.userprofile.R.layout.verify_otp_bottom_sheet, 7);
  }

  /**
   * Capacity 3 matches the three dependency mappers added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, verify_otp_bottom_sheet gives 7 and builds VerifyOtpBindingImpl, while a layout
    // id from another module gives 0 and falls through to null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant inflated the view, so an untagged view cannot be
      // matched and is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // In every case the tag must match exactly; any other tag throws IllegalArgumentException
      // that includes the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/add_education_bottom_sheet_0".equals(tag)) {
            return new AddEducationBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_education_bottom_sheet is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/category_select_bottom_sheet_0".equals(tag)) {
            return new CategorySelectBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_select_bottom_sheet is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_category_single_line_0".equals(tag)) {
            return new ItemCategorySingleLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_single_line is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_layout_single_education_0".equals(tag)) {
            return new ItemLayoutSingleEducationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_single_education is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/leave_without_saving_bottom_sheet_0".equals(tag)) {
            return new LeaveWithoutSavingBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_without_saving_bottom_sheet is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/location_permission_layout_0".equals(tag)) {
            return new LocationPermissionLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_permission_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/verify_otp_bottom_sheet_0".equals(tag)) {
            return new VerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_otp_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: the switch has no cases, so a known layout with a tagged first view still
   * returns null, while an untagged one throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup used by the runtime: a null or unknown tag gives 0, and a known tag gives its
   * layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Being a nested holder class, its map is only built when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the seven tag strings accepted in getDataBinder, each mapped back to its
     * layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/add_education_bottom_sheet_0", com.dornerio.tbapp.userprofile.R.layout.add_education_bottom_sheet);
      sKeys.put("layout/category_select_bottom_sheet_0", com.dornerio.tbapp.userprofile.R.layout.category_select_bottom_sheet);
      sKeys.put("layout/item_category_single_line_0", com.dornerio.tbapp.userprofile.R.layout.item_category_single_line);
      sKeys.put("layout/item_layout_single_education_0", com.dornerio.tbapp.userprofile.R.layout.item_layout_single_education);
      sKeys.put("layout/leave_without_saving_bottom_sheet_0", com.dornerio.tbapp.userprofile.R.layout.leave_without_saving_bottom_sheet);
      sKeys.put("layout/location_permission_layout_0", com.dornerio.tbapp.userprofile.R.layout.location_permission_layout);
      sKeys.put("layout/verify_otp_bottom_sheet_0", com.dornerio.tbapp.userprofile.R.layout.verify_otp_bottom_sheet);
    }
  }
}
