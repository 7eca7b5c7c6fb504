/*
 * Gives typed access to the five views of a quiz result row: a card, a progress bar and three text
 * views. The constructor stores them as given and binds nothing itself.
 */
package app.databinding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class QuizResultBinding extends ViewDataBinding {
  public final MaterialCardView resultCard;

  public final ProgressBar progressBar;

  public final TextView questionText;

  /**
   * Both implementations in this package fill statTextOne from tv_stat_mcq and statTextTwo from
   * tv_stat_mcqd.
   */
  public final TextView statTextOne;

  public final TextView statTextTwo;

  protected QuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView resultCard, ProgressBar progressBar, TextView questionText,
      TextView statTextOne, TextView statTextTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultCard = resultCard;
    this.progressBar = progressBar;
    this.questionText = questionText;
    this.statTextOne = statTextOne;
    this.statTextTwo = statTextTwo;
  }
}
