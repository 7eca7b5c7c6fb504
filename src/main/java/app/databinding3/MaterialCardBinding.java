/*
 * Holds the views of a card layout for subclasses that bind them: the MaterialCardView, an icon, a
 * title, an arrow image, a ConstraintLayout and a description. The constructor runs
 * ViewDataBinding setup and then stores each view as a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionView;

  /**
   * Arguments must come in this order; there are two ImageViews and two TextViews, so a swap would
   * still compile but bind the wrong view.
   */
  protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ImageView iconView, TextView titleView, ImageView arrowView,
      ConstraintLayout contentLayout, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.iconView = iconView;
    this.titleView = titleView;
    this.arrowView = arrowView;
    this.contentLayout = contentLayout;
    this.descriptionView = descriptionView;
  }
}
