/*
 * Binds a ConstraintLayout root that includes three other layouts as nested bindings and holds a
 * RecyclerView found by id; it declares no variables and observes no fields. The constructor
 * registers the nested bindings itemsHeader, itemsFooter and emptyState as contained in this one.
 * Each invalidate, pending check and execute is forwarded to all three, so this binding counts as
 * pending while any child is. Its own rebinding only clears its flags before running the children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class SelectCourseCurriculumBindingImpl extends RecyclerSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The size of 5 matches the five-slot array that mapBindings builds: root, three includes and
    // the recycler.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // the root includes the no-network, error and progress layouts at binding indexes 1 to 3
    sIncludes.setIncludes(0, 
        new String[] {"empty_state_no_network", "empty_state_error", "progress_bar"},
        new int[] {1, 2, 3},
        new int[] {com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, com.dornerio.tbapp.ui.R.layout.progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selectCourseCurriculumRV, 4);
  }
  private final ConstraintLayout rootLayout;

  public SelectCourseCurriculumBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SelectCourseCurriculumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 is passed here, where the single-layout bindings in this package
    // pass 0. The nested bindings come from slots 2, 1 and 3 in that argument order, and the
    // RecyclerView from slot 4 (selectCourseCurriculumRV).
    super(bindingComponent, root, 3
        , (app.layouts.EmptyStateBinding) bindings[2]
        , (app.layouts.RetryLayoutBinding) bindings[1]
        , (app.layouts.ProgressBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // setContainedBinding links each child to this binding so that a child's rebind request is
    // routed through the parent.
    setContainedBinding(this.itemsHeader);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.itemsFooter);
    setContainedBinding(this.emptyState);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks this binding dirty, and only the zero test in hasPendingBindings
        // reads it.
        dirtyFlags = 0x8L;
    }
    // The children are invalidated as well, so the following scheduled pass refreshes them along
    // with this binding.
    itemsFooter.invalidateAll();
    itemsHeader.invalidateAll();
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first under the lock. The children are asked only when this binding is
    // clean, and one pending child is enough to return true.
    if (itemsFooter.hasPendingBindings()) {
      return true;
    }
    if (itemsHeader.hasPendingBindings()) {
      return true;
    }
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending bindings right away, in footer, header,
    // empty-state order.
    executeBindingsOn(itemsFooter);
    executeBindingsOn(itemsHeader);
    executeBindingsOn(emptyState);
  }
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
