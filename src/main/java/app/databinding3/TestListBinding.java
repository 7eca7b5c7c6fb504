/*
 * Binds a test list layout that includes a progress_bar layout as its own nested binding, next to
 * a loading view, an empty-state view and a RecyclerView. sIncludes tells mapBindings to put the
 * included binding in slot 3, and the constructor registers it with setContainedBinding. Each
 * lifecycle call also acts on the child: invalidateAll invalidates it, hasPendingBindings checks
 * it, and executeBindings runs it through executeBindingsOn. The parent's own flag, dirtyFlags, is
 * guarded by the instance lock.
 */
package app.databinding3;

import android.view.View;

public class TestListBinding extends TestListBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 is the size of the layout's binding array; the include entry below places progress_bar
        // at index 3 under the view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar"},
            new int[] {3},
            new int[] {com.dornerio.tbapp.ui.R.layout.progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is skipped here because the include takes it, so the recycler moves to slot 4.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.loading_layout, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.empty_state, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.testlist_rv, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * -1 keeps every bit set, so the binding is pending from construction.
         */
        private long dirtyFlags = -1;

    public TestListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots: the root, loading, empty state, the included binding and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
        private TestListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, unlike the other bindings, which pass 0; slot 3 arrives
        // already built as a ProgressBinding, not a plain view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (app.layouts.ProgressBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the child to this binding, so rebinds requested by the child go through this
        // binding.
        setContainedBinding(progressBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than the 0x1 of the bindings with no local fields; any nonzero
                // value counts as pending.
                dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes sure the next pass rebinds it too, not just this
        // binding.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding stays pending while the child still has work, even after its own flag is
        // cleared.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // only the included progress bar layout has bindings to run
        executeBindingsOn(progressBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false even with one local field, so no field change triggers a rebind here.
        return false;
    }
}
