/*
 * Holds a single recycler view for suggestions, set once by the subclass constructor.
 */
package app.doubt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView suggestionRecyclerView;

  /**
   * Forwards the first three arguments unchanged to ViewDataBinding.
   */
  protected BaseSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView suggestionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionRecyclerView = suggestionRecyclerView;
  }
}
