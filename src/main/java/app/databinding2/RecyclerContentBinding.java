/*
 * Base binding for a list area. It holds the included bindings for an error empty state, a
 * no-network retry layout and a progress bar, plus a divider view and a RecyclerView. Subclasses
 * map these from their layout and pass them in with the local field count, and the fields stay
 * fixed afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  

  // views/data
  public final EmptyStateBinding emptyStateError;
  public final RetryLayoutBinding emptyStateNoNetwork;
  public final ProgressBinding progressBar;
  public final View divider;
  public final RecyclerView recyclerView;
  protected RecyclerContentBinding(final Object bindingComponent, View root, int localFieldCount
 , EmptyStateBinding emptyStateError, RetryLayoutBinding emptyStateNoNetwork, ProgressBinding progressBar, View divider, RecyclerView recyclerView
) {
    super(bindingComponent, root, localFieldCount);

 this.emptyStateError = emptyStateError;
 this.emptyStateNoNetwork = emptyStateNoNetwork;
 this.progressBar = progressBar;
 this.divider = divider;
 this.recyclerView = recyclerView;
  

  }
}
