/*
 * Holds a tabbed pager screen's twelve members as public final fields. Eight are plain views: a
 * divider, a LinearLayout, a title TextView, two MaterialButtons, a ViewPager2, a header View and
 * a TabLayout. Four are nested bindings of included layouts, for an empty state, a toolbar, a
 * pager section and a retry view. Each is assigned once in the constructor. Callers reach the
 * included layouts' views through their bindings.
 */
package app.test.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.layouts.EmptyStateBinding;
import app.layouts.QuizToolbarBaseBinding;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final View divider;
  @NonNull
  public final EmptyStateBinding emptyStateView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final MaterialButton primaryButton;
  /**
   * An included layout, exposed as its binding object rather than as a View.
   */
  @NonNull
  public final QuizToolbarBaseBinding toolbarView;
  @NonNull
  public final MaterialButton secondaryButton;
  @NonNull
  public final PagerIncludeBinding pagerInclude;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final View headerView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final RetryLayoutBinding retryView;

  /**
   * Arguments are taken by position. The two MaterialButtons and the two plain Views share types,
   * so swapping primaryButton with secondaryButton, or divider with headerView, would compile and
   * bind the wrong view.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EmptyStateBinding emptyStateView, LinearLayout container,
      TextView titleTextView, MaterialButton primaryButton, QuizToolbarBaseBinding toolbarView,
      MaterialButton secondaryButton, PagerIncludeBinding pagerInclude, ViewPager2 viewPager,
      View headerView, TabLayout tabLayout, RetryLayoutBinding retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyStateView = emptyStateView;
    this.container = container;
    this.titleTextView = titleTextView;
    this.primaryButton = primaryButton;
    this.toolbarView = toolbarView;
    this.secondaryButton = secondaryButton;
    this.pagerInclude = pagerInclude;
    this.viewPager = viewPager;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.retryView = retryView;
  }
}
