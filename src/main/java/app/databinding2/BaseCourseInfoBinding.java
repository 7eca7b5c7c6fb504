/*
 * Holds typed references to the nine views of a course info layout: text views, icons, a content
 * ConstraintLayout and a Guideline. A subclass supplies every view through the protected
 * constructor, and each view is stored once in a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCourseInfoBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  /**
   * A Guideline is an invisible ConstraintLayout anchor. Holding a reference to it lets callers
   * move that anchor at run time.
   */
  public final Guideline guideline;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView valueText;

  public final ConstraintLayout contentLayout;

  public final TextView actionText;

  public final ImageView actionIcon;

  /**
   * The argument order must match the field order; six of the parameters are TextView or
   * ImageView, so a swap between them would not be caught at compile time.
   */
  protected BaseCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, Guideline guideline, TextView subtitleText,
      TextView labelText, TextView valueText, ConstraintLayout contentLayout, TextView actionText,
      ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.actionIcon = actionIcon;
  }

}
