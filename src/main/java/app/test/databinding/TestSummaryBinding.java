/*
 * Abstract holder of public view references for a test summary screen: texts, counts, icons,
 * buttons, layouts, a progress bar and three included layouts, each kept as its own binding
 * object. A subclass's constructor supplies every reference once, and the final fields never
 * change after that.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

public abstract class TestSummaryBinding extends ViewDataBinding {
  public final TextView subtitleText;

  /**
   * Included placeholder layout, held as its binding rather than a view.
   */
  public final ShimmerPlaceholderBinding shimmerView;

  /**
   * Included layout held as a binding object.
   */
  public final EmptyStateBinding toolbarView;

  public final LinearLayout optionsLayout;

  public final TextView questionCount;

  public final TextView correctCount;

  public final TextView incorrectCount;

  /**
   * Included layout held as a binding object.
   */
  public final RetryLayoutBinding emptyStateView;

  public final TextView scoreText;

  public final MaterialButton actionButton;

  public final TextView timeText;

  public final TextView detailsText;

  public final ImageView statusIcon;

  public final TextView headerText;

  public final ImageView iconImage;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final LinearLayout actionsLayout;

  public final ImageView arrowIcon;

  public final ConstraintLayout rootLayout;

  public final TextView footerText;

  /**
   * Typed as a plain View, so any view class can fill it.
   */
  public final View divider;

  /**
   * Parameters follow neither the field declaration order nor any grouping by type, so a subclass
   * must match this list exactly; for example the progress bar comes first and the footer text
   * last.
   */
  protected TestSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView titleText, ImageView iconImage, View divider,
      ImageView arrowIcon, EmptyStateBinding toolbarView, LinearLayout optionsLayout,
      TextView questionCount, TextView correctCount, TextView incorrectCount,
      RetryLayoutBinding emptyStateView, ShimmerPlaceholderBinding shimmerView, TextView timeText,
      TextView detailsText, ImageView statusIcon, TextView scoreText, ConstraintLayout rootLayout,
      TextView subtitleText, MaterialButton actionButton, LinearLayout actionsLayout,
      TextView headerText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.toolbarView = toolbarView;
    this.optionsLayout = optionsLayout;
    this.questionCount = questionCount;
    this.correctCount = correctCount;
    this.incorrectCount = incorrectCount;
    this.emptyStateView = emptyStateView;
    this.shimmerView = shimmerView;
    this.timeText = timeText;
    this.detailsText = detailsText;
    this.statusIcon = statusIcon;
    this.scoreText = scoreText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.actionsLayout = actionsLayout;
    this.headerText = headerText;
    this.footerText = footerText;
  }
}
