/*
 * Keeps twenty final view references for a stats layout: CardViews, MaterialCardViews,
 * ConstraintLayouts, RelativeLayouts and eight texts. Each is assigned once, in parameter order,
 * after ViewDataBinding receives the component, root and field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class StatsCardsBinding extends ViewDataBinding {

  /**
   * MaterialCardView extends CardView, so a MaterialCardView may be passed to any CardView
   * parameter here, but a plain CardView cannot fill statOneCard or statTwoCard.
   */
  public final CardView summaryCard;
  public final CardView highlightCard;
  public final CardView detailCard;
  public final RelativeLayout statsLayout;
  /**
   * Four stat texts and four stat labels share the TextView type, so position in the argument list
   * alone matches each text to its field.
   */
  public final TextView statOneText;
  public final TextView statTwoText;
  public final TextView statThreeText;
  public final TextView statFourText;
  public final MaterialCardView statOneCard;
  public final MaterialCardView statTwoCard;
  public final ConstraintLayout statOneContainer;
  public final ConstraintLayout statTwoContainer;
  public final CardView statThreeCard;
  public final CardView statFourCard;
  public final CardView statFiveCard;
  public final RelativeLayout statFooterLayout;
  public final TextView statOneLabel;
  public final TextView statTwoLabel;
  public final TextView statThreeLabel;
  public final TextView statFourLabel;
  /**
   * The twenty arguments are assigned without checks in the order declared; inserting a view means
   * updating the field, the parameter and the assignment together, or the final field stays
   * unassigned and the class does not compile.
   */
  protected StatsCardsBinding(Object bindingComponent, View root, int localFieldCount,
      CardView summaryCard, CardView highlightCard, CardView detailCard,
      RelativeLayout statsLayout, TextView statOneText, TextView statTwoText,
      TextView statThreeText, TextView statFourText, MaterialCardView statOneCard,
      MaterialCardView statTwoCard, ConstraintLayout statOneContainer,
      ConstraintLayout statTwoContainer, CardView statThreeCard, CardView statFourCard,
      CardView statFiveCard, RelativeLayout statFooterLayout, TextView statOneLabel,
      TextView statTwoLabel, TextView statThreeLabel, TextView statFourLabel) {
    super(bindingComponent, root, localFieldCount);

    this.summaryCard = summaryCard;
    this.highlightCard = highlightCard;
    this.detailCard = detailCard;
    this.statsLayout = statsLayout;
    this.statOneText = statOneText;
    this.statTwoText = statTwoText;
    this.statThreeText = statThreeText;
    this.statFourText = statFourText;
    this.statOneCard = statOneCard;
    this.statTwoCard = statTwoCard;
    this.statOneContainer = statOneContainer;
    this.statTwoContainer = statTwoContainer;
    this.statThreeCard = statThreeCard;
    this.statFourCard = statFourCard;
    this.statFiveCard = statFiveCard;
    this.statFooterLayout = statFooterLayout;
    this.statOneLabel = statOneLabel;
    this.statTwoLabel = statTwoLabel;
    this.statThreeLabel = statThreeLabel;
    this.statFourLabel = statFourLabel;
  }
}
