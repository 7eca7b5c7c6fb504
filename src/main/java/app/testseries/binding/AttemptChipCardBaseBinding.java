/*
 * Holds a text view and a card view as public final fields, assigned once by the protected
 * constructor from views that a subclass has already located in its layout.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AttemptChipCardBaseBinding extends ViewDataBinding {
  public final TextView attemptChipTv;

  public final CardView rootCard;

  protected AttemptChipCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attemptChipTv, CardView rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptChipTv = attemptChipTv;
    this.rootCard = rootCard;
  }
}
