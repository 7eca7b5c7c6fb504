/*
 * Binds a layout whose root is a NestedScrollableHost wrapping one RecyclerView, exposing both
 * through the superclass and binding no data. mapBindings fills two slots: slot 0 is the root and
 * slot 1 is the list. The dirtyFlags field, accessed under the instance lock, records whether a
 * rebind is pending after invalidateAll and is cleared by executeBindings.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class LiveTestListBinding extends ItemLiveTestListLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The list is the only mapped id and takes slot 1.
        sViewsWithIds.put(R.id.live_test_list_rv, 1);
    }

    
        /**
         * -1 marks the binding as pending from creation.
         */
        private long dirtyFlags = -1;

    public LiveTestListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots: the root plus the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
        private LiveTestListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, bindings[0], is passed as the first argument, so the cast fails if the
        // root view changes type.
        super(bindingComponent, root, 0
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // No rootLayout is declared here, so this is the inherited field; its plain tag is cleared
        // before setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
