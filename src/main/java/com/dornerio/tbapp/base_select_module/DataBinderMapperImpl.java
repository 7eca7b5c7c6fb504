/*
 * Data binding mapper for this module's five item layouts. getDataBinder turns a layout resource
 * id into a local index from 1 to 5 through layoutIndexes. It then checks the root view's tag
 * against that layout's expected tag before it creates the matching binding class. getLayoutId
 * does the reverse lookup, from tag to layout id. collectDependencies lists the mappers of four
 * other modules, so the framework can look up their layouts there.
 */
package com.dornerio.tbapp.base_select_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.ItemEmptyStateBindingImpl;
import bindings.ItemLoadingStateBindingImpl;
import bindings.ItemPassCourseOverviewTitleBindingImpl;
import bindings.ItemSelectDashboardGraphItemBindingImpl;
import bindings.ItemSkillLandingScreenTitleBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local index. SparseIntArray.get returns 0 for an unknown id, so
   * the indexes start at 1 and 0 means the layout is not from this module.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(5);

  static {
    layoutIndexes.put(R.layout.item_empty_state, 1);
    layoutIndexes.put(R.layout.item_loading_state, 2);
    layoutIndexes.put(R.layout.item_pass_course_overview_title, 3);
    layoutIndexes.put(R.layout.item_select_dashboard_graph_item, 4);
    layoutIndexes.put(R.layout.item_skill_landing_screen_title, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout from another module this is 0, and the method skips to the final return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view carries a tag that names its layout. Without the tag the layout can't be
      // checked, so the method throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only the exact tag string of its own layout. A view with any other
          // tag is refused with IllegalArgumentException.
          if("layout/item_empty_state_0".equals(tag)) {
            return new ItemEmptyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_state is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_loading_state_0".equals(tag)) {
            return new ItemLoadingStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_state is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_pass_course_overview_title_0".equals(tag)) {
            return new ItemPassCourseOverviewTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pass_course_overview_title is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_select_dashboard_graph_item_0".equals(tag)) {
            return new ItemSelectDashboardGraphItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_dashboard_graph_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_skill_landing_screen_title_0".equals(tag)) {
            return new ItemSkillLandingScreenTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_skill_landing_screen_title is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach this line. A known id always returns a binding or throws
    // inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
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
    // Null tags and unregistered tags both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_loading_state_0" gives R.layout.item_loading_state.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * This nested holder class is loaded on first use, so the tag map is built the first time
   * getLayoutId needs it, not when the mapper class loads.
   */
  private static class LayoutIdLookup {

    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      layoutIdsByTag = new HashMap<String, Integer>(5);
      layoutIdsByTag.put("layout/item_empty_state_0", R.layout.item_empty_state);
      layoutIdsByTag.put("layout/item_loading_state_0", R.layout.item_loading_state);
      layoutIdsByTag.put("layout/item_pass_course_overview_title_0", R.layout.item_pass_course_overview_title);
      layoutIdsByTag.put("layout/item_select_dashboard_graph_item_0", R.layout.item_select_dashboard_graph_item);
      layoutIdsByTag.put("layout/item_skill_landing_screen_title_0", R.layout.item_skill_landing_screen_title);
    }
  }
}
