/*
 * Exposes an inner container, a saved-items RecyclerView and a LinearLayout under a
 * ConstraintLayout root as typed references, binding no data. mapBindings fills four slots; the
 * private constructor casts slots 1 to 3 into the superclass and keeps slot 0 as rootLayout. The
 * dirtyFlags field, locked on the instance, carries the pending state from invalidateAll through
 * to executeBindings.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class SavedArticlesBinding extends SavedArticlesBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The container is a separate view in slot 1, not the root in slot 0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.savedArticlesRV, 2);
        sViewsWithIds.put(R.id.applyFilterLL, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * -1 keeps every bit set, so the binding is pending from the start.
         */
        private long dirtyFlags = -1;

    public SavedArticlesBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Size 4: the root plus three mapped views, so index 3 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
        private SavedArticlesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the LinearLayout, comes first because the superclass constructor lists it first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Slot 0 is the root, and the cast must match the root type in the layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first pass is scheduled for a fully tagged binding.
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
        // The layout defines no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
