/*
 * Holds a tabbed screen: an included toolbar binding, an included card binding, two plain
 * separator views, a TabLayout and a ViewPager2. A subclass passes all of these once through the
 * protected constructor. The two include fields are nested bindings, so their views are reached
 * through those bindings' own fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.layouts.EnrollButtonsBindingBase;
import app.layouts.ToolbarSearchBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends ViewDataBinding {
  public final EnrollButtonsBindingBase toolbarInclude;

  public final View divider;

  public final ToolbarSearchBinding cardInclude;

  public final View separator;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * divider and separator are both plain Views, so only their argument position keeps them apart.
   */
  protected BaseTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnrollButtonsBindingBase toolbarInclude, View divider, ToolbarSearchBinding cardInclude,
      View separator, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.divider = divider;
    this.cardInclude = cardInclude;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
