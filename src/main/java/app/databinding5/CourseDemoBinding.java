/*
 * Abstract binding for the course demo fragment layout that exposes the loading placeholder view
 * and the module RecyclerView. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_course.R;

public abstract class CourseDemoBinding extends ViewDataBinding {
  public final View loadingItems;

  public final RecyclerView moduleListView;

  protected CourseDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingItems, RecyclerView moduleListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingItems = loadingItems;
    this.moduleListView = moduleListView;
  }

  public static CourseDemoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDemoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_course_demo into root, attaching it only when
    // attachToRoot is true, and returns its binding cast to this type.
    return ViewDataBinding.<CourseDemoBinding>inflateInternal(inflater, R.layout.fragment_course_demo, root, attachToRoot, component);
  }
}
