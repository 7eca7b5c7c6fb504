/*
 * Abstract binding for a practice question row with one title TextView and two layout variables, a
 * question and an analysis view model. Concrete subclasses implement the setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cytano.analysis.CytaNoAnalysisViewModel;

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion;

public abstract class PracticeQuestionBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Nullable
  protected CytaNoQuestion mQuestion;
  /**
   * The getter only reads the protected field. Whether it reflects the last setQuestion call
   * depends on the subclass implementation.
   */
  public CytaNoQuestion getQuestion() { return mQuestion; }

  @Nullable
  protected CytaNoAnalysisViewModel mViewModel;
  public CytaNoAnalysisViewModel getViewModel() { return mViewModel; }

  /**
   * The title view is resolved by the subclass and stored here once, so it never changes for this
   * binding.
   */
  protected PracticeQuestionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setQuestion(@Nullable CytaNoQuestion question);

  public abstract void setViewModel(@Nullable CytaNoAnalysisViewModel viewModel);
}
