/*
 * Exposes a question item row with two images, two text views and a nested question-removal card
 * binding. It mirrors the notes pop-up, except that the nested binding is of the question-card
 * type.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RemoveQuestionPopUpBaseBinding extends ViewDataBinding {
  public final ImageView itemIv;

  public final ImageView optionIv;

  /**
   * A nested binding, not a View. The subclass links it as a contained binding so that the card's
   * rebinds go through this binding.
   */
  public final RemoveQuestionCardBaseBinding removeQuestionCard;

  public final TextView sourceTv;

  public final TextView titleTv;

  protected RemoveQuestionPopUpBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemIv, ImageView optionIv,
      RemoveQuestionCardBaseBinding removeQuestionCard, TextView sourceTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIv = itemIv;
    this.optionIv = optionIv;
    this.removeQuestionCard = removeQuestionCard;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }
}
