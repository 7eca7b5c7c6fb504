/*
 * Exposes fifteen views as public final fields, so callers can change them directly. A subclass
 * passes them once through the protected constructor, and each argument is stored unchanged in the
 * field of the same name. No binding expressions or variables exist at this level.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ProgressStateBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText2;

  @NonNull
  public final android.widget.TextView closeIcon;

  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout divider;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.widget.ImageView errorIcon;

  @NonNull
  public final android.widget.LinearLayout errorLayout;

  @NonNull
  public final android.widget.ImageView loadingBar;

  @NonNull
  public final android.widget.TextView loadingIcon;

  @NonNull
  public final android.widget.ImageView loadingLayout;

  /**
   * This field is typed as plain View, so any caller needing a specific widget must check the real
   * type before casting.
   */
  @NonNull
  public final android.view.View messageText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView retryText;

  /**
   * This field is typed as ProgressBar, so only ProgressBar methods apply to it.
   */
  @NonNull
  public final android.widget.ProgressBar subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The parameter order below is the contract subclasses must follow. Two arguments of the same
   * type that are passed in swapped positions compile and land in each other's fields.
   */
  protected ProgressStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionText2, android.widget.TextView closeIcon,
      android.widget.RelativeLayout contentLayout, android.widget.LinearLayout divider,
      android.widget.LinearLayout emptyLayout, android.widget.ImageView errorIcon,
      android.widget.LinearLayout errorLayout, android.widget.ImageView loadingBar,
      android.widget.TextView loadingIcon, android.widget.ImageView loadingLayout,
      android.view.View messageText, android.widget.ProgressBar progressBar,
      android.widget.TextView retryText, android.widget.ProgressBar subtitleText,
      android.widget.TextView titleText) {
    // The count is handed straight to the base class, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText2 = actionText2;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.loadingIcon = loadingIcon;
    this.loadingLayout = loadingLayout;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.retryText = retryText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
