/*
 * Holds the ConstraintLayout and text view of a card used to confirm removing notes. The concrete
 * binding fills both in.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RemoveNotesCardBaseBinding extends ViewDataBinding {
  public final ConstraintLayout questionLayout;

  public final TextView questionTv;

  /**
   * The field count passes straight to ViewDataBinding. The card subclass passes 0 because it has
   * no nested bindings.
   */
  protected RemoveNotesCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout questionLayout, TextView questionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionLayout = questionLayout;
    this.questionTv = questionTv;
  }
}
