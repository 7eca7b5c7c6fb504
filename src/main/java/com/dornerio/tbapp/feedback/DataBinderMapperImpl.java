/*
 * Resolves a data-binding layout resource id, together with the tag on its root view, to the
 * binding class for one of four feedback layouts, and maps tag strings back to layout ids. A
 * layout id is first translated to a small local id through a sparse table. The root view's tag is
 * then checked against the exact "_0" tag for that layout before the binding is built. Layout ids
 * missing from the table give null.
 */
package com.dornerio.tbapp.feedback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.binding.CommonFeedbackDialogBindingImpl;
import app.feedback.binding.CommonFeedbackListItemBindingImpl;
import app.feedback.binding.ComposeHostBindingImpl;
import app.feedback.binding.FeedbackScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layout resource ids to binding classes; layouts it does not own
 * are resolved through the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 4 because SparseIntArray.get returns 0 for an absent key, so 0 marks a
   * layout this mapper does not own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.common_feedback_bottomsheet, 1);
    layoutIds.put(R.layout.common_feedback_dialog, 2);
    layoutIds.put(R.layout.common_feedback_list_item, 3);
    layoutIds.put(R.layout.dashboard_nps_item, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.common_feedback_dialog gives 2 and selects the dialog case, while any
    // other layout gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required before any case is tried, so a known layout whose root has no tag throws
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its layout, and a mismatch throws
      // IllegalArgumentException naming the layout and the received tag. The bottomsheet layout
      // builds FeedbackScreenBindingImpl and dashboard_nps_item builds ComposeHostBindingImpl, so
      // binding class names do not follow layout names here.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/common_feedback_bottomsheet_0".equals(tag)) {
            return new FeedbackScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_feedback_bottomsheet is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/common_feedback_dialog_0".equals(tag)) {
            return new CommonFeedbackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_feedback_dialog is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/common_feedback_list_item_0".equals(tag)) {
            return new CommonFeedbackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_feedback_list_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dashboard_nps_item_0".equals(tag)) {
            return new ComposeHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_nps_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the local ids has a case in this switch, so after the tag check this overload
      // returns null for every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  private static class TagLayoutIds {
    /**
     * This is keyed by the same tag strings that the single-view getDataBinder checks, so both
     * tables must change together when a layout is added.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(4);

    static {
      layoutIdsByTag.put("layout/common_feedback_bottomsheet_0", R.layout.common_feedback_bottomsheet);
      layoutIdsByTag.put("layout/common_feedback_dialog_0", R.layout.common_feedback_dialog);
      layoutIdsByTag.put("layout/common_feedback_list_item_0", R.layout.common_feedback_list_item);
      layoutIdsByTag.put("layout/dashboard_nps_item_0", R.layout.dashboard_nps_item);
    }
  }
}
