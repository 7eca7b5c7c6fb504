/*
 * Binds a ConstraintLayout screen with a RecyclerView and three included state layouts for no
 * network, error and progress. mapBindings fills five slots, and the private constructor hands the
 * three included bindings and the RecyclerView to the base class, registers each included binding
 * as a child and keeps the root. Each pass, pending check and invalidation is forwarded to all
 * three children, and the screen binds no variables itself.
 */
package app.databinding3;

import app.layouts.ProgressBinding;

import app.layouts.RetryLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;

import com.dornerio.tbapp.ui.R;

public class RecyclerStateBinding extends PagerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // All three includes are direct children of the root (index 0) and fill slots 1, 2 and 3 in
    // the listed order, leaving slot 4 for the recycler found by id.
    sIncludes.setIncludes(0, 
    new String[] {"empty_state_no_network", "empty_state_error", "progress_bar"},
    new int[] {1, 2, 3},
    new int[] {R.layout.empty_state_no_network,
        R.layout.empty_state_error,
        R.layout.progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.recycler, 4);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // region private constructor
  private RecyclerStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Given the slot order above, the no-network layout in slot 1 becomes retryLayout, the error
    // layout in slot 2 becomes emptyState and the progress layout in slot 3 becomes
    // progressLayout.
    super(bindingComponent, root, 3
        , (EmptyStateBinding) bindings[2]
        , (RetryLayoutBinding) bindings[1]
        , (ProgressBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    setContainedBinding(this.emptyState);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.retryLayout);
    setContainedBinding(this.progressLayout);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public RecyclerStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.retryLayout);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressLayout);
  }
  // endregion

  // region hasPendingBindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Returns true as soon as any one child reports pending work; children are checked in the same
    // order executeBindings runs them.
    if (retryLayout.hasPendingBindings()) {
      return true;
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    if (progressLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is bit 3, one place above the three local fields given to the base constructor;
      // hasPendingBindings only tests the flags against zero.
      dirtyFlags = 8;
    }
    retryLayout.invalidateAll();
    emptyState.invalidateAll();
    progressLayout.invalidateAll();
    requestRebind();
  }
  // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
