/*
 * Abstract binding that exposes six parts of a paging screen as public final fields: a
 * ConstraintLayout container, a logo ImageView, a SingleViewBinding, a ViewPager2, a title
 * TextView and a plain View. A subclass passes them to the constructor in that same order, and the
 * constructor stores each one after the base binding is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.layouts.SingleViewBinding;

public abstract class PagerBinding2 extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView logoImage;

  /**
   * This field is typed as SingleViewBinding rather than as a widget, so callers reach its
   * contents through that type.
   */
  public final SingleViewBinding loadingState;

  public final ViewPager2 viewPager;

  public final TextView titleText;

  public final View bottomDivider;

  protected PagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView logoImage, SingleViewBinding loadingState,
      ViewPager2 viewPager, TextView titleText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logoImage = logoImage;
    this.loadingState = loadingState;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }
}
