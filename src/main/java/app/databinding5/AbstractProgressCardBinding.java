/*
 * Stores final references to the sixteen views of a progress card, among them the title and
 * subtitle texts, a count and label, a badge, a ProgressBar and a footer. The constructor first
 * initialises ViewDataBinding with the component, root and observed-field count, then assigns each
 * view argument to its field. A subclass must locate the views and pass them in parameter order.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractProgressCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * A second MaterialCardView alongside cardView; because both have the same type, only argument
   * position keeps them apart.
   */
  @NonNull
  public final MaterialCardView badgeCardView;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout footerCl;

  @NonNull
  public final ImageView footerIv;

  @NonNull
  public final View dividerView;

  /**
   * Parameter order matches field declaration order, so a subclass call can be checked line by
   * line against the field list.
   */
  protected AbstractProgressCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleTv, TextView subtitleTv,
      ImageView iconIv, ImageView arrowIv, TextView countTv, TextView labelTv,
      MaterialCardView cardView, ConstraintLayout contentCl, MaterialCardView badgeCardView,
      ImageView badgeIv, TextView badgeTv, ProgressBar progressBar, ConstraintLayout footerCl,
      ImageView footerIv, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.iconIv = iconIv;
    this.arrowIv = arrowIv;
    this.countTv = countTv;
    this.labelTv = labelTv;
    this.cardView = cardView;
    this.contentCl = contentCl;
    this.badgeCardView = badgeCardView;
    this.badgeIv = badgeIv;
    this.badgeTv = badgeTv;
    this.progressBar = progressBar;
    this.footerCl = footerCl;
    this.footerIv = footerIv;
    this.dividerView = dividerView;
  }
}
