/*
 * Abstract binding base for a layout of eighteen views held as public final fields: cards,
 * constraint layouts, a coordinator layout, text views, an input field, a submit button and icons.
 * A subclass passes each view to the protected constructor, which copies every argument into the
 * field of the same name, and the fields are final, so they cannot be replaced afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FormBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialCardView headerCard;

  public final ImageView headerIcon;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final MaterialCardView amountCard;

  public final TextView amountText;

  public final TextView subtitleText;

  public final EditText inputField;

  public final TextView helperText;

  public final TextView errorText;

  public final TextView footerText;

  public final MaterialCardView footerCard;

  public final ConstraintLayout buttonLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialButton submitButton;

  public final ImageView closeIcon;

  public final MaterialCardView promoCard;

  /**
   * Many neighbouring parameters share a type (helperText, errorText and footerText are all
   * TextViews), so swapping two of them in a subclass call still compiles but puts views in the
   * wrong fields; callers must keep exactly this order.
   */
  protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialCardView headerCard, ImageView headerIcon,
      ConstraintLayout contentLayout, TextView titleText, MaterialCardView amountCard,
      TextView amountText, TextView subtitleText, EditText inputField, TextView helperText,
      TextView errorText, TextView footerText, MaterialCardView footerCard,
      ConstraintLayout buttonLayout, CoordinatorLayout coordinatorLayout,
      MaterialButton submitButton, ImageView closeIcon, MaterialCardView promoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerCard = headerCard;
    this.headerIcon = headerIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.amountCard = amountCard;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.helperText = helperText;
    this.errorText = errorText;
    this.footerText = footerText;
    this.footerCard = footerCard;
    this.buttonLayout = buttonLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.submitButton = submitButton;
    this.closeIcon = closeIcon;
    this.promoCard = promoCard;
  }
}
