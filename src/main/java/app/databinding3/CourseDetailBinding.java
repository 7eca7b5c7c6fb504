/*
 * Exposes the course detail screen's thirty-seven parts as final public fields. Most are plain
 * views for text, images and layouts, and two are nested bindings for included layouts. A subclass
 * fills every field once through the constructor, and nothing here reads or changes the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class CourseDetailBinding extends ViewDataBinding {
  /**
   * Inside this constructor, root names the View parameter handed to the super call, while root2
   * is the ConstraintLayout stored in the field this.root.
   */
  protected CourseDetailBinding(Object component, View root, int flags,
                              ConstraintLayout root2, ImageView icon, ImageView logo,
                              TextView title, TextView subtitle, TextView price, TextView discount,
                              ImageView banner, LinearLayout details, TextView duration, TextView rating,
                              TextView students, TextView teacher, TextView language, TextView validity,
                              View divider, ImageView arrow, CourseDetailBaseBinding bannerInclude,
                              SingleViewBinding buttonBar, TextView tagOne, TextView tagTwo, TextView tagThree,
                              TextView tagFour, TextView tagFive, ConstraintLayout footerLayout,
                              ImageView badge, TextView note, ConstraintLayout actions,
                              ImageView shareIcon, LinearLayout chips, TextView chipOne,
                              TextView chipTwo, TextView chipThree, TextView chipFour, TextView chipFive,
                              ImageView closeIcon, TextView closeText) {
    super(component, root, flags);
    this.root = root2; this.icon = icon; this.logo = logo; this.title = title; this.subtitle = subtitle;
    this.price = price; this.discount = discount; this.banner = banner; this.details = details;
    this.duration = duration; this.rating = rating; this.students = students; this.teacher = teacher;
    this.language = language; this.validity = validity; this.divider = divider; this.arrow = arrow;
    this.bannerInclude = bannerInclude; this.buttonBar = buttonBar; this.tagOne = tagOne;
    this.tagTwo = tagTwo; this.tagThree = tagThree; this.tagFour = tagFour; this.tagFive = tagFive;
    this.footerLayout = footerLayout; this.badge = badge; this.note = note; this.actions = actions;
    this.shareIcon = shareIcon; this.chips = chips; this.chipOne = chipOne; this.chipTwo = chipTwo;
    this.chipThree = chipThree; this.chipFour = chipFour; this.chipFive = chipFive;
    this.closeIcon = closeIcon; this.closeText = closeText;
  }

  /**
   * Holds the ConstraintLayout from root2, not the View passed to the superclass.
   */
  public final ConstraintLayout root;
  public final ImageView icon;
  public final ImageView logo;
  public final TextView title;
  public final TextView subtitle;
  public final TextView price;
  public final TextView discount;
  public final ImageView banner;
  public final LinearLayout details;
  public final TextView duration;
  public final TextView rating;
  public final TextView students;
  public final TextView teacher;
  public final TextView language;
  public final TextView validity;
  public final View divider;
  public final ImageView arrow;
  /**
   * A nested binding rather than a view; its views are reached through its own fields.
   */
  public final CourseDetailBaseBinding bannerInclude;
  /**
   * Also a binding of an included layout, of type SingleViewBinding.
   */
  public final SingleViewBinding buttonBar;
  /**
   * tagOne to tagFive are five separate text views whose meaning comes only from their constructor
   * position.
   */
  public final TextView tagOne;
  public final TextView tagTwo;
  public final TextView tagThree;
  public final TextView tagFour;
  public final TextView tagFive;
  public final ConstraintLayout footerLayout;
  public final ImageView badge;
  public final TextView note;
  public final ConstraintLayout actions;
  public final ImageView shareIcon;
  public final LinearLayout chips;
  /**
   * chipOne to chipFive, like the tags, are five text views bound purely by argument order.
   */
  public final TextView chipOne;
  public final TextView chipTwo;
  public final TextView chipThree;
  public final TextView chipFour;
  public final TextView chipFive;
  /**
   * closeIcon and closeText are the last two arguments, an ImageView then a TextView.
   */
  public final ImageView closeIcon;
  public final TextView closeText;
}
