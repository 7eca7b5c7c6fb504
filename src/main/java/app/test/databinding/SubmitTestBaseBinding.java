/*
 * Holds a submit dialog's recycler view together with the bindings of four included layouts (an
 * error state, a no-network retry state, a progress layout and a two-button layout), so callers
 * reach the included views through those bindings.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class SubmitTestBaseBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateBinding emptyStateError;

  @NonNull
  public final RetryLayoutBinding emptyStateNoNetwork;

  @NonNull
  public final ProgressBinding progressBar;

  @NonNull
  public final RecyclerView submitDialogRv;

  @NonNull
  public final TwoButtonBindingBase submitTestButtonLayout;

  /**
   * Each included binding is stored as given; the subclass registers them as contained bindings
   * after this constructor returns.
   */
  protected SubmitTestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding emptyStateError, RetryLayoutBinding emptyStateNoNetwork,
      ProgressBinding progressBar, RecyclerView submitDialogRv,
      TwoButtonBindingBase submitTestButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateError = emptyStateError;
    this.emptyStateNoNetwork = emptyStateNoNetwork;
    this.progressBar = progressBar;
    this.submitDialogRv = submitDialogRv;
    this.submitTestButtonLayout = submitTestButtonLayout;
  }

}
