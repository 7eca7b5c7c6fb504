/*
 * Holds nine views of a section layout that uses a Guideline, including a plain View named
 * footerDivider, as final fields that a concrete binding's constructor sets once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SectionGuidelineBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: it starts with descriptionText and guideline
   * and ends with footerDivider. A subclass's casts must follow these parameters, not the field
   * order. Each view is stored as given.
   */
  protected SectionGuidelineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, Guideline guideline, ImageView iconImage,
      MaterialButton actionButton, TextView summaryText, ConstraintLayout contentLayout,
      ImageView arrowImage, TextView titleText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.summaryText = summaryText;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.footerDivider = footerDivider;
  }

}
