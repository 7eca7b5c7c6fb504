/*
 * Holds typed references to the seven views of a card layout, so a concrete binding subclass hands
 * them over once and callers reach them without lookups. Every field is final and is set exactly
 * once, in the constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding, then
   * stores each view as given. The parameter order differs from the field declaration order, so a
   * subclass must supply its views in this parameter order.
   */
  protected CardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView iconImage, TextView titleText,
      MaterialButton actionButton, ConstraintLayout contentLayout,
      MaterialButton secondaryButton, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.descriptionText = descriptionText;
  }

}
