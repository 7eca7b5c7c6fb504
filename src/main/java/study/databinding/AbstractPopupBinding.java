/*
 * Holds final references to a popup's views: a ConstraintLayout, a card, title and subtitle text,
 * a top image, three linear layouts and a close button. The protected constructor passes the first
 * three arguments to ViewDataBinding and stores the rest in the order given, so the subclass
 * decides which view lands in which field.
 */
package study.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPopupBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout popupRoot;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final CardView centerGridCard;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Field names need not match view ids: PopupBinding passes the root view as centerGridCard and
   * the view with id centerGridCl as popupRoot.
   */
  protected AbstractPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout popupRoot, Button closeButton, LinearLayout actionsLayout,
      CardView centerGridCard, LinearLayout firstLinearLayout, TextView subTitleTextView,
      LinearLayout secondLinearLayout, TextView titleTextView, ImageView topImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupRoot = popupRoot;
    this.closeButton = closeButton;
    this.actionsLayout = actionsLayout;
    this.centerGridCard = centerGridCard;
    this.firstLinearLayout = firstLinearLayout;
    this.subTitleTextView = subTitleTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }
}
