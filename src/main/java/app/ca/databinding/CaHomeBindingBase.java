/*
 * Holds direct, typed references to the sixteen views of a home screen layout, so callers reach
 * them without lookups. A subclass supplies each view to the protected constructor, which first
 * sets up ViewDataBinding with the binding component, root view and observed-field count, and then
 * stores every view in a public final field. No field changes after construction, and nothing here
 * observes data or schedules a rebind.
 */
package app.ca.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dornerio.tbapp.ca_module.customViews.MyVerticalViewPager;

/**
 * Abstract, so instances come only from a subclass that locates the views and calls the
 * constructor below.
 */
public abstract class CaHomeBindingBase extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout contentContainer;

  public final TextView footerText;

  public final TextView subtitleText;

  public final ImageView bannerImage;

  public final ImageView shareImage;

  public final AppCompatImageView backIcon;

  public final TextView emptyStateText;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final TextView summaryText;

  public final TextView titleText;

  public final ImageView notificationIcon;

  public final ProgressBar loadingProgress;

  public final ImageView profileIcon;

  public final MyVerticalViewPager viewPager;

  /**
   * The parameter order differs from the field order. Five parameters are TextView and four are
   * ImageView, so swapping two same-typed arguments in a subclass still compiles, yet it wires the
   * wrong view into a field such as titleText or summaryText. Match each argument by name, not by
   * position.
   */
  protected CaHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleText, ImageView notificationIcon,
      ImageView profileIcon, LinearLayout contentContainer, TextView subtitleText,
      ImageView bannerImage, ImageView shareImage, AppCompatImageView backIcon,
      ProgressBar loadingProgress, TextView emptyStateText, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar, TextView summaryText, TextView footerText, MyVerticalViewPager viewPager) {
    // The base class is set up first and the view fields are assigned after it. _localFieldCount
    // tells ViewDataBinding how many observed fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.bannerImage = bannerImage;
    this.shareImage = shareImage;
    this.backIcon = backIcon;
    this.emptyStateText = emptyStateText;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.notificationIcon = notificationIcon;
    this.loadingProgress = loadingProgress;
    this.profileIcon = profileIcon;
    this.viewPager = viewPager;
  }
}
