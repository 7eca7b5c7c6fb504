/*
 * Abstract binding base for an empty-state layout that keeps its root ConstraintLayout and three
 * TextViews. The constructor takes the text views in the order empty-state text, info text,
 * take-live-test text, and assigns each to its matching field after ViewDataBinding is
 * initialised.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBase extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView takeLiveTestText;

  protected EmptyStateBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView emptyStateText, TextView infoText,
      TextView takeLiveTestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyStateText = emptyStateText;
    this.infoText = infoText;
    this.takeLiveTestText = takeLiveTestText;
  }
}
