/*
 * Stores the views of a screen made of a list, header texts, back, help and close icons, a
 * divider, a submit button, and a loading indicator that is itself a nested binding. Values come
 * only through the protected constructor, which forwards its first three arguments to
 * ViewDataBinding.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

public abstract class BaseDoubtFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * This is a nested binding of an included layout, not a view, so its views are reached through
   * the binding.
   */
  @NonNull
  public final SingleViewBinding loadingIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final Button submitButton;

  /**
   * The argument order must match what subclasses pass. Several parameters share a type (three
   * ImageViews, two TextViews), and the compiler cannot catch a swap between them.
   */
  protected BaseDoubtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout containerLayout, TextView titleText,
      ImageView backButton, TextView subtitleText, ImageView helpIcon, ImageView closeIcon,
      SingleViewBinding loadingIndicator, View divider, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.subtitleText = subtitleText;
    this.helpIcon = helpIcon;
    this.closeIcon = closeIcon;
    this.loadingIndicator = loadingIndicator;
    this.divider = divider;
    this.submitButton = submitButton;
  }
}
