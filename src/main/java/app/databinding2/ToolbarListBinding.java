/*
 * Binds a list screen with a toolbar view, a vertical RecyclerView and three included layouts: a
 * no-network state, an error state and a progress bar. mapBindings fills six slots: the root
 * ConstraintLayout in slot 0 hosts the includes in slots 2 to 4, and slots 1 and 5 come from ids.
 * The three included bindings are registered as contained. Every lifecycle method handles this
 * binding's own flag first, then forwards to the includes in a fixed order. Layouts come from one
 * R class and view ids from another.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

import com.dornerio.tbapp.ui.R;

public class ToolbarListBinding extends RecyclerContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 0, the root, includes empty_state_no_network into slot 2, empty_state_error into slot 3
    // and progress_bar into slot 4. The three arrays are matched by position.
    sIncludes.setIncludes(0, 
    new String[] {"empty_state_no_network", "empty_state_error", "progress_bar"},
    new int[] { 2, 3, 4 },
    new int[] { R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar});
    sViewsWithIds = new SparseIntArray();
    // The toolbar is cast only to View, so any view type works at this id.
    sViewsWithIds.put(com.dornerio.tbapp.select.R.id.toolbar_actionbar, 1);
    sViewsWithIds.put(com.dornerio.tbapp.select.R.id.vertical_list_rv, 5);
  }

  private final ConstraintLayout mboundView0;

  // Nonzero while bindings are pending.
  private long mDirtyFlags = -1;

  public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the includes in the same order they are invalidated: no-network, then error, then
    // progress.
    executeBindingsOn(emptyStateNoNetwork);
    executeBindingsOn(emptyStateError);
    executeBindingsOn(progressBar);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Any include with pending work makes the whole screen report pending. The checks return at
    // the first one found.
    if (emptyStateNoNetwork.hasPendingBindings()) {
        return true;
    }
    if (emptyStateError.hasPendingBindings()) {
        return true;
    }
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 equals 1 shifted left by the local field count of 3 given to super. hasPendingBindings
        // only tests whether the value is nonzero.
        mDirtyFlags = 8;
    }
    // Each include is invalidated as well, so the forwarded executeBindingsOn calls find work to
    // do.
    emptyStateNoNetwork.invalidateAll();
    emptyStateError.invalidateAll();
    progressBar.invalidateAll();
    requestRebind();
  }

  private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (the error include) goes to the EmptyStateBinding parameter, and slot 2 (the
    // no-network include) to RetryLayoutBinding. The third argument, 3, is the local field count.
    super(bindingComponent, root, 3
        , (EmptyStateBinding) bindings[3]
        , (RetryLayoutBinding) bindings[2]
        , (ProgressBinding) bindings[4]
        , (View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Links each include to this binding, so their rebind requests are forwarded here. The
    // mboundView0 lines between these calls do not depend on this order.
    this.setContainedBinding(emptyStateError);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setContainedBinding(emptyStateNoNetwork);
    this.setContainedBinding(progressBar);

    setRootTag(root);
    // Must come after all three setContainedBinding calls and field assignments, because it
    // invalidates each include and schedules the first bind.
    invalidateAll();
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
