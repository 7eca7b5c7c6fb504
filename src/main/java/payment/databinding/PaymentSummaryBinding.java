/*
 * Base binding for a summary layout holding a pay button, a card with a container and a details
 * section, an items LinearLayout and RecyclerView, five icons and nine labels. The constructor
 * takes all twenty views plus the component, root and local field count. It sets up
 * ViewDataBinding first and then stores each view in a public final field.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final ConstraintLayout summaryContainer;

  /**
   * A CardView from androidx.cardview, not a MaterialCardView.
   */
  @NonNull
  public final CardView summaryCard;

  /**
   * detailsLayout and summaryContainer are both ConstraintLayouts, so keep them apart when passing
   * arguments.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final TextView labelFour;

  /**
   * Nothing in this class sets an adapter or a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  /**
   * The parameters interleave icons and labels (iconOne, itemsLayout, iconTwo, labelOne, and so
   * on), so a caller must follow this exact order. Many share a type, so a swap still compiles but
   * puts content on the wrong view.
   */
  protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, ConstraintLayout summaryContainer, CardView summaryCard,
      ConstraintLayout detailsLayout, ImageView iconOne, LinearLayout itemsLayout,
      ImageView iconTwo, TextView labelOne, ImageView iconThree, TextView labelTwo,
      ImageView iconFour, TextView labelThree, ImageView iconFive, TextView labelFour,
      RecyclerView itemsRv, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView labelEight, TextView labelNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.summaryContainer = summaryContainer;
    this.summaryCard = summaryCard;
    this.detailsLayout = detailsLayout;
    this.iconOne = iconOne;
    this.itemsLayout = itemsLayout;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.iconThree = iconThree;
    this.labelTwo = labelTwo;
    this.iconFour = iconFour;
    this.labelThree = labelThree;
    this.iconFive = iconFive;
    this.labelFour = labelFour;
    this.itemsRv = itemsRv;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }
}
