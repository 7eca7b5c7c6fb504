/*
 * Abstract data-binding base for the question screen that TestQuestionsBinding extends. It stores
 * a drawer, a question view pager and tab list, a filter row, bottom bars and three nested
 * bindings. The subclass decides which mapped slot fills each field and is responsible for
 * executing and invalidating the nested bindings.
 */
package app.test.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dornerio.tbapp.test.solutions.utils.TestCustomDurationViewPager;
import com.dornerio.tbapp.test.solutions.utils.TestQuestionsTabsRecyclerView;

import app.layouts.EmptyStateBinding2;
import app.layouts.TextIconBaseBinding;

public abstract class WelnoNexBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final FrameLayout contentFrame;

  public final LinearLayout tabsLayout;

  /**
   * Typed as plain View, like bottomDivider, so widget-specific calls need a cast.
   */
  public final View divider;

  public final FragmentContainerView fragmentContainer;

  public final LinearLayout filterLayout;

  public final ImageView filterIcon;

  public final TextView filterText;

  public final View bottomDivider;

  public final LinearLayout bottomLayout;

  /**
   * This field, bottomNavInclude and noQuestionInclude hold nested bindings rather than views;
   * their views are reached through each binding's own fields.
   */
  public final EmptyStateBinding2 calculatorInclude;

  public final TestQuestionsTabsRecyclerView questionTabsRecycler;

  public final ReattemptToggleBinding bottomNavInclude;

  public final TestCustomDurationViewPager questionViewPager;

  public final DrawerLayout drawerLayout;

  public final TextIconBaseBinding noQuestionInclude;

  protected WelnoNexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FrameLayout contentFrame, LinearLayout tabsLayout, View divider,
      FragmentContainerView fragmentContainer, LinearLayout filterLayout, ImageView filterIcon,
      TextView filterText, View bottomDivider, LinearLayout bottomLayout,
      EmptyStateBinding2 calculatorInclude, TestQuestionsTabsRecyclerView questionTabsRecycler,
      ReattemptToggleBinding bottomNavInclude, TestCustomDurationViewPager questionViewPager,
      DrawerLayout drawerLayout, TextIconBaseBinding noQuestionInclude) {
    // Several parameters share a type, such as four LinearLayouts and two plain Views, so
    // reordering them would compile but swap fields. Each field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.tabsLayout = tabsLayout;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.filterLayout = filterLayout;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.calculatorInclude = calculatorInclude;
    this.questionTabsRecycler = questionTabsRecycler;
    this.bottomNavInclude = bottomNavInclude;
    this.questionViewPager = questionViewPager;
    this.drawerLayout = drawerLayout;
    this.noQuestionInclude = noQuestionInclude;
  }
}
