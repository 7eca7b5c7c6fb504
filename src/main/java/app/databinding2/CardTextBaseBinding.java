/*
 * Abstract binding base that holds a card and a text label as public final view references, which
 * a subclass supplies once through the protected constructor along with the standard
 * ViewDataBinding arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextBaseBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final TextView label;

  protected CardTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.label = label;
  }
}
