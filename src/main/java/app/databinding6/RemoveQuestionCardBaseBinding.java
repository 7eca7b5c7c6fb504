/*
 * Holds the layout and text view of a question-removal card, filled in by the concrete binding.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RemoveQuestionCardBaseBinding extends ViewDataBinding {
  public final ConstraintLayout questionLayout;

  public final TextView questionTv;

  /**
   * The field count is forwarded to ViewDataBinding; the card subclass passes 0, since it nests no
   * bindings.
   */
  protected RemoveQuestionCardBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout questionLayout, TextView questionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionLayout = questionLayout;
    this.questionTv = questionTv;
  }
}
