/*
 * Abstract data-binding holder that exposes an answer text view, a camera image and the root
 * constraint layout as public final fields, which a subclass constructor fills once.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerDoubtBinding extends ViewDataBinding {
  public final TextView answerDoubtEditText;

  public final ImageView cameraImageView;

  public final ConstraintLayout rootLayout;

  /**
   * Hands the binding bookkeeping to ViewDataBinding, then stores each view reference as passed
   * in.
   */
  protected AnswerDoubtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerDoubtEditText, ImageView cameraImageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerDoubtEditText = answerDoubtEditText;
    this.cameraImageView = cameraImageView;
    this.rootLayout = rootLayout;
  }
}
