/*
 * Abstract data-binding base for a large card-based layout. It holds final references to its
 * constraint layouts, cards, text views and images, all handed in by a generated subclass and
 * assigned once. The class adds no behaviour, so any logic that fills these views lives with
 * whoever holds the binding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardListBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout layoutOne;

  public final TextView textOne;

  public final TextView textTwo;

  public final ConstraintLayout layoutTwo;

  public final TextView textThree;

  public final TextView textFour;

  /**
   * Cards come in two types: MaterialCardView for cardOne, cardFour, cardFive, cardEight and
   * cardTen, and plain CardView for the rest. Material-only settings apply only to the first
   * group.
   */
  public final MaterialCardView cardOne;

  public final TextView textFive;

  public final TextView textSix;

  public final ImageView imageOne;

  public final ConstraintLayout layoutThree;

  public final CardView cardTwo;

  public final CardView cardThree;

  public final TextView textSeven;

  public final ImageView imageTwo;

  public final MaterialCardView cardFour;

  public final TextView textEight;

  public final TextView textNine;

  public final ImageView imageThree;

  public final MaterialCardView cardFive;

  public final ImageView imageFour;

  public final TextView textTen;

  public final CardView cardSix;

  public final ConstraintLayout layoutFour;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final CardView cardSeven;

  public final ConstraintLayout layoutFive;

  public final TextView textThirteen;

  public final TextView textFourteen;

  public final MaterialCardView cardEight;

  public final ConstraintLayout layoutSix;

  public final TextView textFifteen;

  public final TextView textSixteen;

  public final TextView textSeventeen;

  public final TextView textEighteen;

  public final TextView textNineteen;

  public final TextView textTwenty;

  public final TextView textTwentyOne;

  public final TextView textTwentyTwo;

  public final CardView cardNine;

  public final ConstraintLayout layoutSeven;

  public final ImageView imageFive;

  public final TextView textTwentyThree;

  public final TextView textTwentyFour;

  public final MaterialCardView cardTen;

  public final TextView textTwentyFive;

  public final TextView textTwentySix;

  public final ImageView imageSix;

  /**
   * Parameter order is what the subclass relies on. Many neighbouring parameters share a type,
   * such as runs of TextView, so reordering them would still compile but would silently swap which
   * view each field holds.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
      ConstraintLayout layoutOne, TextView textOne, TextView textTwo, ConstraintLayout layoutTwo,
      TextView textThree, TextView textFour, MaterialCardView cardOne, TextView textFive,
      TextView textSix, ImageView imageOne, ConstraintLayout layoutThree, CardView cardTwo,
      CardView cardThree, TextView textSeven, ImageView imageTwo, MaterialCardView cardFour,
      TextView textEight, TextView textNine, ImageView imageThree, MaterialCardView cardFive,
      ImageView imageFour, TextView textTen, CardView cardSix, ConstraintLayout layoutFour,
      TextView textEleven, TextView textTwelve, CardView cardSeven, ConstraintLayout layoutFive,
      TextView textThirteen, TextView textFourteen, MaterialCardView cardEight,
      ConstraintLayout layoutSix, TextView textFifteen, TextView textSixteen,
      TextView textSeventeen, TextView textEighteen, TextView textNineteen, TextView textTwenty,
      TextView textTwentyOne, TextView textTwentyTwo, CardView cardNine,
      ConstraintLayout layoutSeven, ImageView imageFive, TextView textTwentyThree,
      TextView textTwentyFour, MaterialCardView cardTen, TextView textTwentyFive,
      TextView textTwentySix, ImageView imageSix) {
    // The binding component, root and local field count pass straight to ViewDataBinding; only the
    // view references are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.layoutOne = layoutOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.layoutTwo = layoutTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.cardOne = cardOne;
    this.textFive = textFive;
    this.textSix = textSix;
    this.imageOne = imageOne;
    this.layoutThree = layoutThree;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.textSeven = textSeven;
    this.imageTwo = imageTwo;
    this.cardFour = cardFour;
    this.textEight = textEight;
    this.textNine = textNine;
    this.imageThree = imageThree;
    this.cardFive = cardFive;
    this.imageFour = imageFour;
    this.textTen = textTen;
    this.cardSix = cardSix;
    this.layoutFour = layoutFour;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.cardSeven = cardSeven;
    this.layoutFive = layoutFive;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.cardEight = cardEight;
    this.layoutSix = layoutSix;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyOne = textTwentyOne;
    this.textTwentyTwo = textTwentyTwo;
    this.cardNine = cardNine;
    this.layoutSeven = layoutSeven;
    this.imageFive = imageFive;
    this.textTwentyThree = textTwentyThree;
    this.textTwentyFour = textTwentyFour;
    this.cardTen = cardTen;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
    this.imageSix = imageSix;
  }
}
