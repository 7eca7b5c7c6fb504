/*
 * Holds a RecyclerView together with the bindings of three included layouts: an empty/error state,
 * a no-network retry state and a progress indicator. The views inside those layouts are reached
 * through the fields of each nested binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class BaseListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final EmptyStateBinding emptyErrorInclude;

  public final RetryLayoutBinding noNetworkInclude;

  public final ProgressBinding progressInclude;

  /**
   * The three include parameters have distinct types, so a mix-up between them fails to compile,
   * unlike a mix-up of plain views.
   */
  protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EmptyStateBinding emptyErrorInclude,
      RetryLayoutBinding noNetworkInclude, ProgressBinding progressInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyErrorInclude = emptyErrorInclude;
    this.noNetworkInclude = noNetworkInclude;
    this.progressInclude = progressInclude;
  }

}
