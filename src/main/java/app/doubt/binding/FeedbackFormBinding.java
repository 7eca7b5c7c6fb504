/*
 * Abstract data-binding holder for a feedback form: a heading text, a separator view, a linear
 * group holding three radio buttons, a free-text field, a progress bar and a send-button frame.
 * Subclasses pass each view once through the constructor, and every field is final.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackFormBinding extends ViewDataBinding {
  public final LinearLayout feedbackRadioGroup;

  public final TextView feedbackText;

  public final RadioButton incomExplanRadio;

  public final RadioButton incomSolRadio;

  public final View lineSeparator;

  public final ProgressBar loadingProgress;

  public final RadioButton otherRadio;

  public final EditText otherRadioText;

  public final FrameLayout sendFeedbackButton;

  /**
   * Arguments run: group, text, the two incom radios, separator, progress bar, other radio, its
   * text field, then the send button. Several parameters share a type, so a swapped argument still
   * compiles.
   */
  protected FeedbackFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedbackRadioGroup, TextView feedbackText, RadioButton incomExplanRadio,
      RadioButton incomSolRadio, View lineSeparator, ProgressBar loadingProgress,
      RadioButton otherRadio, EditText otherRadioText, FrameLayout sendFeedbackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackRadioGroup = feedbackRadioGroup;
    this.feedbackText = feedbackText;
    this.incomExplanRadio = incomExplanRadio;
    this.incomSolRadio = incomSolRadio;
    this.lineSeparator = lineSeparator;
    this.loadingProgress = loadingProgress;
    this.otherRadio = otherRadio;
    this.otherRadioText = otherRadioText;
    this.sendFeedbackButton = sendFeedbackButton;
  }
}
