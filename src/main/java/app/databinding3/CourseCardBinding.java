/*
 * Gives a course card's twelve parts as final public fields, set once in the constructor: five
 * text views, two images, a button, a progress bar, a divider view and two constraint layouts.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBinding extends ViewDataBinding {
  /**
   * The argument order is fixed and several arguments share a type, such as the five text views,
   * so a swap compiles yet wires the wrong view to a field.
   */
  protected CourseCardBinding(Object component, View root, int flags,
                              TextView title, ImageView icon, TextView subtitle,
                              ConstraintLayout card, ConstraintLayout footer, TextView price,
                              Button buttonAction, ImageView image, View divider, TextView badge,
                              ProgressBar progress, TextView status) {
    super(component, root, flags);
    this.title = title; this.icon = icon; this.subtitle = subtitle;
    this.card = card; this.footer = footer; this.price = price;
    this.buttonAction = buttonAction; this.image = image; this.divider = divider;
    this.badge = badge; this.progress = progress; this.status = status;
  }

  public final TextView title;
  public final ImageView icon;
  public final TextView subtitle;
  public final ConstraintLayout card;
  public final ConstraintLayout footer;
  public final TextView price;
  public final Button buttonAction;
  public final ImageView image;
  public final View divider;
  public final TextView badge;
  public final ProgressBar progress;
  public final TextView status;
}
