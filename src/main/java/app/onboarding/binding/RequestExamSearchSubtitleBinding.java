/*
 * Holds the title text view and the request-exam button shared by the bindings of a request-exam
 * subtitle row; a subclass passes both views in once, and they stay fixed for the binding's life.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of a title with a request-exam button.
 */
public abstract class RequestExamSearchSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Button requestExamBtn;

  protected RequestExamSearchSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Button requestExamBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.requestExamBtn = requestExamBtn;
  }
}
