/*
 * Exposes a progress-stats layout's ProgressBar, ImageView and three TextViews (status, subtitle
 * and title) as public final fields. Each is assigned once in the constructor, so callers set
 * progress and text directly.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ProgressStatsBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.TextView statusTextView;
  @NonNull
  public final android.widget.TextView subtitleTextView;
  @NonNull
  public final android.widget.ImageView iconImageView;
  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * The three TextViews are told apart only by position, so a subclass must pass status, subtitle
   * and title in this order.
   */
  protected ProgressStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar, android.widget.TextView statusTextView,
      android.widget.TextView subtitleTextView, android.widget.ImageView iconImageView,
      android.widget.TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.statusTextView = statusTextView;
    this.subtitleTextView = subtitleTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }
}
