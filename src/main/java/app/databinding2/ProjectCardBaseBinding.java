/*
 * Holds the views of a project card layout as public final fields, which the constructor assigns
 * once after the ViewDataBinding super call. skillSection is the binding of an included layout
 * rather than a view, so its own views are reached through that binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.layouts.SingleViewBinding;

public abstract class ProjectCardBaseBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final ImageView iconView;

  public final TextView titleView;

  public final Button actionButton;

  public final TextView subtitleView;

  public final SingleViewBinding skillSection;

  public final TextView countView;

  public final ConstraintLayout chipLayout;

  public final TextView priceView;

  public final TextView discountView;

  public final ImageView badgeIcon;

  /**
   * priceView and discountView are adjacent TextView parameters, so swapping them in a subclass
   * call still compiles and shows each value in the other view.
   */
  protected ProjectCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView iconView, TextView titleView, Button actionButton,
      TextView subtitleView, SingleViewBinding skillSection, TextView countView,
      ConstraintLayout chipLayout, TextView priceView, TextView discountView, ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.skillSection = skillSection;
    this.countView = countView;
    this.chipLayout = chipLayout;
    this.priceView = priceView;
    this.discountView = discountView;
    this.badgeIcon = badgeIcon;
  }
}
