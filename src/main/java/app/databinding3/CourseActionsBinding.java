/*
 * Abstract holder for the views of a course action layout. It exposes 22 widget references as
 * final public fields, which a concrete subclass supplies through the constructor. The subclass
 * has already looked up each view, so this class only stores them.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CourseActionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored in this parameter order, not in the field declaration order above.
   * Callers must follow this order exactly. Several parameters share a type (three
   * MaterialButtons, five TextViews, three ImageViews, two ConstraintLayouts, two Groups), so
   * passing two of them in swapped order still compiles and silently wires the wrong view to a
   * field.
   */
  protected CourseActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MaterialButton primaryButton, Button cancelButton,
      MaterialButton secondaryButton, ConstraintLayout contentLayout, MaterialCardView cardView,
      EditText searchInput, Group footerGroup, Group headerGroup, AppCompatImageView iconImage,
      ImageView closeImage, ImageView leftImage, ImageView rightImage,
      ConstraintLayout containerLayout, NestedScrollView scrollView, ProgressBar progressBar,
      TextView durationText, TextView priceText, TextView statusText, TextView subtitleText,
      TextView titleText, View dividerView) {
    // The base class must be set up before the fields are assigned, and _localFieldCount tells it
    // how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.searchInput = searchInput;
    this.footerGroup = footerGroup;
    this.headerGroup = headerGroup;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.durationText = durationText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
