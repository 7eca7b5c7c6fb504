/*
 * Binds a list layout that combines a RecyclerView with three included layouts: an empty state for
 * no network, an error state and a progress bar. mapBindings locates both the RecyclerView and the
 * bindings of the included layouts. The private constructor registers those child bindings so
 * their lifecycle follows this one. Executing, checking for pending work and invalidating all act
 * on this binding's own flag and then on each of the three includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import com.dornerio.tbapp.select.R;

public class MiniCoursesBinding extends ListBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The includes sit under the root (slot 0) and receive slots 1, 2 and 3 in the order of the
    // names. The RecyclerView takes slot 4, so IncludedLayouts and the mapped array both have 5
    // slots.
    sIncludes.setIncludes(0, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar"}
            ,new int[]{1, 2, 3}
            ,new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.miniCoursesRv, 4);
  }
  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public MiniCoursesBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private MiniCoursesBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The local field count of 3 matches the number of included bindings.
    super(component, root, 3
        , (EmptyStateBinding) bindings[2]
        , (RecyclerView) bindings[4]
        , (RetryLayoutBinding) bindings[1]
        , (ProgressBinding) bindings[3]
        );
    setContainedBinding(this.emptyStateView);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.progressIndicator);
    setContainedBinding(this.errorView);
    setRootTag(root);
    // rebind after bindings provided to views with listeners
    this.invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each included binding's pending work in the same pass, after this binding's own flag
    // has been cleared.
    ViewDataBinding.executeBindingsOn(this.progressIndicator);
    ViewDataBinding.executeBindingsOn(this.emptyStateView);
    ViewDataBinding.executeBindingsOn(this.errorView);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
        // Reports pending work if any include has it, even when this binding's own flag is clear.
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Any non-zero value marks this binding dirty. The includes are then invalidated so
            // that the next rebind refreshes them too.
            mDirtyFlags = 0x8L;
    }
        progressIndicator.invalidateAll();
        emptyStateView.invalidateAll();
        errorView.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
