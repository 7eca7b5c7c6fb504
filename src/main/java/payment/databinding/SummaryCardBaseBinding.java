/*
 * Holds a summary card's views as public final fields: six text views, a constraint layout and a
 * MaterialCardView, all supplied once by a subclass through the protected constructor. There is no
 * logic beyond storing them after ViewDataBinding is initialised.
 */
package payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SummaryCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Five of the six TextView parameters come in a row, so a subclass that swaps two of them still
   * compiles and shows text in the wrong view.
   */
  protected SummaryCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, ConstraintLayout rootLayout, TextView sixthText,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.rootLayout = rootLayout;
    this.sixthText = sixthText;
    this.cardView = cardView;
  }
}
