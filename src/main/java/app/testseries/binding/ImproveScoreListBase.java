/*
 * Abstract binding base whose only referenced view is a RecyclerView list; the constructor
 * forwards the data-binding arguments to ViewDataBinding and keeps the list for callers.
 */
package app.testseries.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImproveScoreListBase extends ViewDataBinding {

  @NonNull
  public final RecyclerView scoreList;

  protected ImproveScoreListBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView scoreList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreList = scoreList;
  }
}
