/*
 * Routes a layout resource id and its root view to the generated binding class for three layouts,
 * and maps each root tag string back to its layout id. getDataBinder turns the resource id into a
 * local index through layoutCodes, then builds a binding only if the view's tag equals the one
 * string that index expects. getLayoutId answers the reverse question through TagLookup. Each
 * layout needs a layoutCodes index, a switch case and an identical TagLookup key, and the three
 * must stay in step.
 */
package com.dornerio.legacy_layouts;

import com.dornerio.tbapp.R;
import legacybinding.CardFactory;
import legacybinding.TestSolutionSharedViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    // SparseIntArray.get returns 0 for an absent key, so local indices start at 1; an index of 0
    // could not be told apart from a layout that is not listed here.
    layoutCodes.put(R.layout.item_select_dashboard_course_resources, 1);
    layoutCodes.put(R.layout.studyplan_subjectwise_item, 2);
    layoutCodes.put(R.layout.subjectwise_subjectfilter_item, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances; the capacity of 2 matches the two
    // adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layout id that is not listed here yields 0, the if is skipped, and the method
    // returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be checked, so it fails here instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The literal's equals is used, so a tag from another layout or a non-String tag
          // compares false and reaches the throw below.
          if ("layout/item_select_dashboard_course_resources_0".equals(tag)) {
            return new CardFactory(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_dashboard_course_resources is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/studyplan_subjectwise_item_0".equals(tag)) {
            return new app.databinding.StudyPlanSubjectwiseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for studyplan_subjectwise_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/subjectwise_subjectfilter_item_0".equals(tag)) {
            return new TestSolutionSharedViewModel(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subjectwise_subjectfilter_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and no case follows, so a listed layout with a tagged
      // first view still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. Example: "layout/studyplan_subjectwise_item_0" returns
    // R.layout.studyplan_subjectwise_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class: by Java class-initialisation rules its map is built on the first read of
   * tagLayoutIds, not when the outer class loads.
   */
  private static class TagLookup {
    static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(3);

    static {
      tagLayoutIds.put("layout/item_select_dashboard_course_resources_0", R.layout.item_select_dashboard_course_resources);
      tagLayoutIds.put("layout/studyplan_subjectwise_item_0", R.layout.studyplan_subjectwise_item);
      tagLayoutIds.put("layout/subjectwise_subjectfilter_item_0", R.layout.subjectwise_subjectfilter_item);
    }
  }
}
