/*
 * Holds the views of a course-card layout so callers can reach them as typed public fields instead
 * of looking them up by id. Concrete binding subclasses locate and cast the views and pass them to
 * the constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and then stores each view once. Nothing here reads or changes the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBaseBinding extends ViewDataBinding {
  /**
   * All fields are final and set only in the constructor, so an instance keeps pointing at the
   * views of the one layout it was created for.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleView;

  public final ConstraintLayout contentLayout;

  public final TextView subtitleView;

  public final ConstraintLayout footerLayout;

  public final TextView priceView;

  public final ImageView badgeIcon;

  public final TextView discountView;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final TextView durationView;

  public final ImageView statusIcon;

  public final ConstraintLayout actionLayout;

  public final ImageView thumbnailIcon;

  public final ConstraintLayout overlayLayout;

  public final TextView languageView;

  public final TextView ratingView;

  public final ImageView flagIcon;

  public final TextView countView;

  public final ImageView arrowIcon;

  public final ImageView lockIcon;

  public final ConstraintLayout tagLayout;

  public final ConstraintLayout progressLayout;

  public final ImageView checkIcon;

  public final TextView infoView;

  /**
   * Parameters are positional, so a subclass must pass views in exactly this order. Many
   * neighbouring parameters share a type, such as runs of ConstraintLayout, ImageView and
   * TextView, so a swapped argument still compiles and wires the wrong view to a field.
   */
  protected CourseCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, TextView titleView,
      ConstraintLayout contentLayout, TextView subtitleView, ConstraintLayout footerLayout,
      TextView priceView, ImageView badgeIcon, TextView discountView, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, TextView durationView, ImageView statusIcon,
      ConstraintLayout actionLayout, ImageView thumbnailIcon, ConstraintLayout overlayLayout,
      TextView languageView, TextView ratingView, ImageView flagIcon, TextView countView,
      ImageView arrowIcon, ImageView lockIcon, ConstraintLayout tagLayout,
      ConstraintLayout progressLayout, ImageView checkIcon, TextView infoView) {
    // The super call must come first, and it passes the local field count through unchanged for
    // ViewDataBinding's change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
    this.priceView = priceView;
    this.badgeIcon = badgeIcon;
    this.discountView = discountView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.durationView = durationView;
    this.statusIcon = statusIcon;
    this.actionLayout = actionLayout;
    this.thumbnailIcon = thumbnailIcon;
    this.overlayLayout = overlayLayout;
    this.languageView = languageView;
    this.ratingView = ratingView;
    this.flagIcon = flagIcon;
    this.countView = countView;
    this.arrowIcon = arrowIcon;
    this.lockIcon = lockIcon;
    this.tagLayout = tagLayout;
    this.progressLayout = progressLayout;
    this.checkIcon = checkIcon;
    this.infoView = infoView;
  }
}
