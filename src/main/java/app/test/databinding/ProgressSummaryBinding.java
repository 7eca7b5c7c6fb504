/*
 * Holds a progress-summary layout's twenty-three views as public final fields: seven ProgressBars,
 * eight TextViews, two ConstraintLayouts, two LinearLayouts, two Guidelines, one plain View and
 * one nested binding. Each is set once in the constructor. Callers read and update them directly,
 * with no lookups. The nested modeBadge binding is the only member that is not a view, so its
 * contents are reached through that binding rather than through fields here.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ProgressSummaryBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ProgressBar barProgressBar;
  @NonNull
  public final android.widget.TextView topLabelTextView;
  @NonNull
  public final android.widget.ProgressBar detailProgressBar;
  @NonNull
  public final android.view.View indicatorView;
  /**
   * An included layout surfaces as its own binding object, not a View. Its inner views are reached
   * through it.
   */
  @NonNull
  public final app.layouts.SingleViewBinding modeBadge;
  @NonNull
  public final android.widget.ProgressBar negativeProgressBar;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.TextView detailTextView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerDetails;
  /**
   * A Guideline is a non-drawing ConstraintLayout anchor. Keeping a reference allows its position
   * to be changed at runtime, which moves every view constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline detailsGuideline;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.TextView detailValueTextView;
  @NonNull
  public final android.widget.ProgressBar scoreProgressBar;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline progressGuideline;
  @NonNull
  public final android.widget.TextView negativeTextView;
  @NonNull
  public final android.widget.LinearLayout summaryContainer;
  @NonNull
  public final android.widget.TextView pointsTextView;
  @NonNull
  public final android.widget.ProgressBar positiveProgressBar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerSummary;
  @NonNull
  public final android.widget.TextView positiveTextView;
  @NonNull
  public final android.widget.ProgressBar totalProgressBar;
  @NonNull
  public final android.widget.TextView scoreTextView;
  @NonNull
  public final android.widget.TextView summaryTextView;

  /**
   * Twenty-three arguments are assigned strictly by position. Seven ProgressBars and eight
   * TextViews share types, so swapping two of them would compile and bind the wrong view. A
   * subclass must follow this exact parameter order.
   */
  protected ProgressSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar barProgressBar, android.widget.TextView topLabelTextView,
      android.widget.ProgressBar detailProgressBar, android.view.View indicatorView,
      app.layouts.SingleViewBinding modeBadge, android.widget.ProgressBar negativeProgressBar,
      android.widget.ProgressBar progressBar, android.widget.TextView detailTextView,
      androidx.constraintlayout.widget.ConstraintLayout headerDetails,
      androidx.constraintlayout.widget.Guideline detailsGuideline,
      android.widget.LinearLayout container, android.widget.TextView detailValueTextView,
      android.widget.ProgressBar scoreProgressBar,
      androidx.constraintlayout.widget.Guideline progressGuideline,
      android.widget.TextView negativeTextView, android.widget.LinearLayout summaryContainer,
      android.widget.TextView pointsTextView, android.widget.ProgressBar positiveProgressBar,
      androidx.constraintlayout.widget.ConstraintLayout headerSummary,
      android.widget.TextView positiveTextView, android.widget.ProgressBar totalProgressBar,
      android.widget.TextView scoreTextView, android.widget.TextView summaryTextView) {
    // ViewDataBinding gets the component, root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barProgressBar = barProgressBar;
    this.topLabelTextView = topLabelTextView;
    this.detailProgressBar = detailProgressBar;
    this.indicatorView = indicatorView;
    // modeBadge is stored like the others. Any rebinding it needs is handled through
    // ViewDataBinding, not through this constructor.
    this.modeBadge = modeBadge;
    this.negativeProgressBar = negativeProgressBar;
    this.progressBar = progressBar;
    this.detailTextView = detailTextView;
    this.headerDetails = headerDetails;
    this.detailsGuideline = detailsGuideline;
    this.container = container;
    this.detailValueTextView = detailValueTextView;
    this.scoreProgressBar = scoreProgressBar;
    this.progressGuideline = progressGuideline;
    this.negativeTextView = negativeTextView;
    this.summaryContainer = summaryContainer;
    this.pointsTextView = pointsTextView;
    this.positiveProgressBar = positiveProgressBar;
    this.headerSummary = headerSummary;
    this.positiveTextView = positiveTextView;
    this.totalProgressBar = totalProgressBar;
    this.scoreTextView = scoreTextView;
    this.summaryTextView = summaryTextView;
  }
}
