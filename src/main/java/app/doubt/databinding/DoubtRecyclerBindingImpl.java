/*
 * Resolves the recycler screen's views from a four-slot array built by
 * ViewDataBinding.mapBindings. The empty-state layout is included under the root and bound in slot
 * 1. The constructor registers that nested binding and then invalidates both. Later refreshes and
 * pending checks pass through to the nested binding after this binding's own dirty flag is
 * handled.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class DoubtRecyclerBindingImpl extends DoubtRecyclerBinding {

  private static final IncludedLayouts includes = new IncludedLayouts(4);

  private static final SparseIntArray viewIds;
  static {
    // The include under the view in slot 0 goes to slot 1, so the tagged views start at slot 2.
    includes.setIncludes(0
        , new String[] {"common_empty_state"}
        , new int[] {1}
        , new int[] {com.dornerio.tbapp.doubt.R.layout.common_empty_state});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.doubt_rv, 2);
    viewIds.put(R.id.answer_now_bt, 3);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DoubtRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private DoubtRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: slot 3 (answer_now_bt) comes first
    // and slot 1 (the include) comes last.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (app.doubt.databinding.EmptyStateBaseBinding) bindings[1]
        );
    setContainedBinding(commonEmptyState);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work right away, so both layouts finish binding in the
    // same pass.
    executeBindingsOn(commonEmptyState);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (commonEmptyState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 here, where layouts without includes use 0x1; any nonzero value counts as
        // pending work.
        mDirtyFlags = 0x2L;
    }
    commonEmptyState.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
