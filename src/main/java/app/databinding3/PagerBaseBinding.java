/*
 * Abstract binding that pairs a RecyclerView with three included layouts (empty, retry and
 * progress), each kept as its own binding object and set once by the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ProgressBinding;

public abstract class PagerBaseBinding extends ViewDataBinding {
  public final EmptyStateBinding emptyState;

  public final RetryLayoutBinding retryLayout;

  public final ProgressBinding progressLayout;

  public final RecyclerView recyclerView;

  /**
   * The three state bindings come before the RecyclerView in the parameter list.
   */
  protected PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding emptyState, RetryLayoutBinding retryLayout, ProgressBinding progressLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.retryLayout = retryLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }
}
