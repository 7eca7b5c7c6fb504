/*
 * Keeps final references to the four views of an FAQ row: the RelativeLayout root, the question
 * and answer texts and the arrow image, each supplied by a subclass through the constructor.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFaqItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView faqAnswerTv;

  @NonNull
  public final TextView faqQuestionTv;

  @NonNull
  public final ImageView upDownArrowIv;

  /**
   * faqAnswerTv and faqQuestionTv share the TextView type, so only their position tells them
   * apart.
   */
  protected AbstractFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView faqAnswerTv, TextView faqQuestionTv,
      ImageView upDownArrowIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.faqAnswerTv = faqAnswerTv;
    this.faqQuestionTv = faqQuestionTv;
    this.upDownArrowIv = upDownArrowIv;
  }
}
