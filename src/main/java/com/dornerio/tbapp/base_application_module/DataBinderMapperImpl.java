/*
 * Binding lookup for a module with no bound layouts of its own. Both lookup tables start empty and
 * nothing fills them, so getDataBinder returns null for every layout id and getLayoutId returns 0
 * for every tag. The only useful thing it does is name, through collectDependencies, four other
 * mappers to consult.
 */
package com.dornerio.tbapp.base_application_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIdToCode;

  static {
    layoutIdToCode  = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int code = 0;
    code = layoutIdToCode.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown key, and this table is empty, so this branch is
    // never taken and the tag check cannot throw.
    if(code > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    int code = 0;
    code = layoutIdToCode.get(layoutId);
    if(code > 0) {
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
    // With an empty map every lookup misses, so any non-null tag maps to 0, the same result as a
    // null tag.
    Integer tmpCode = LayoutTagHolder.tagToLayoutId.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances, and nothing is cached. Capacity 4
    // equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_select_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutTagHolder {
    static final HashMap<String, Integer> tagToLayoutId;

    static {
        tagToLayoutId   = new HashMap<String, Integer>(0);
    }
  }
}
