/*
 * Holds a TabLayout and its ConstraintLayout as final public fields, assigned once from the
 * constructor. CourseDetailBindingBase uses this type for its tabsInclude field.
 */
package app.layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBindingBase extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TabLayout tabLayout;

  protected TabLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
  }
}
