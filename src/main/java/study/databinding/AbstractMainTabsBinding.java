/*
 * Collects references for a tabbed screen: a root layout, a TabLayout and a ViewPager2, a frame
 * for tab content, and two nested bindings, one for a title and subtitle block and one for a
 * search toolbar. A subclass must supply every view, and the protected constructor passes the
 * binding component, root and local field count to ViewDataBinding before storing the rest.
 */
package study.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractMainTabsBinding extends ViewDataBinding {

  @NonNull
  public final View includeView;

  /**
   * A nested binding, so its title and subtitle TextViews are reached through it, not through this
   * class.
   */
  @NonNull
  public final AbstractTitleSubtitleBinding titleSubtitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout tabContentFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  @NonNull
  public final SearchToolbarBaseBinding tabContentBinding;

  protected AbstractMainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeView, AbstractTitleSubtitleBinding titleSubtitle, ConstraintLayout rootLayout,
      FrameLayout tabContentFrame, TabLayout tabLayout, ViewPager2 tabViewPager,
      SearchToolbarBaseBinding tabContentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeView = includeView;
    this.titleSubtitle = titleSubtitle;
    this.rootLayout = rootLayout;
    this.tabContentFrame = tabContentFrame;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.tabContentBinding = tabContentBinding;
  }
}
