/*
 * Maps this module's four layouts to their data binding classes. A static table turns each layout
 * resource id into a local index from 1 to 4. getDataBinder checks the root view's tag against
 * that layout's expected tag string and builds the matching binding, while getLayoutId goes from a
 * tag back to a layout id. collectDependencies returns the mappers of the other modules.
 */
package com.example.filter_dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.CategoryItemBinding2;
import databinding.CategorySelectedItemBinding2;
import databinding.FilterDialogFragmentBinding;
import databinding.SearchItemBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so local indexes start at 1 and 0 means the
   * layout is not one of this module's.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.category_item, 1);
    layoutIds.put(R.layout.category_selected_item, 2);
    layoutIds.put(R.layout.filter_dialog_fragment, 3);
    layoutIds.put(R.layout.search_item, 4);
  }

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
    // A layout id from another module yields 0, skips the switch and ends at the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A view inflated from category_item must carry the tag "layout/category_item_0". A
          // wrong tag throws instead of returning null, so a known layout with a bad tag fails
          // loudly.
          if ("layout/category_item_0".equals(tag)) {
            return new CategoryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/category_selected_item_0".equals(tag)) {
            return new CategorySelectedItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for category_selected_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/filter_dialog_fragment_0".equals(tag)) {
            return new FilterDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_dialog_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/search_item_0".equals(tag)) {
            return new SearchItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For every layout here this method then returns null.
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
    // An unknown tag gives 0, the same not-found value that layoutIds uses.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Java initializes this nested holder only when it is first used, so the table is built on the
   * first getLayoutId call. Its keys must match the tag strings tested in getDataBinder.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(4);

    static {
      layoutTags.put("layout/category_item_0", R.layout.category_item);
      layoutTags.put("layout/category_selected_item_0", R.layout.category_selected_item);
      layoutTags.put("layout/filter_dialog_fragment_0", R.layout.filter_dialog_fragment);
      layoutTags.put("layout/search_item_0", R.layout.search_item);
    }
  }
}
