/*
 * Binds a layout with a ConstraintLayout root and a single MaterialButton, exposing the button
 * through its superclass without binding any data. mapBindings fills a two-slot array, and the
 * private constructor casts slot 1 into the superclass and keeps slot 0 as rootLayout. A
 * pending-rebind flag, read and written under the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class EnrollNowBinding extends BottomSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // The button is the only mapped id, so it takes slot 1, next after the root in slot 0.
        sViewsWithIds.put(R.id.enrollNow_btn, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * All bits set at -1, so a fresh binding counts as pending.
         */
        private long dirtyFlags = -1;

    public EnrollNowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots: index 0 for the root and index 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
        private EnrollNowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Slot 0 holds the root view found by mapBindings; the cast fails if the layout's root
        // stops being a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind so a scheduled executeBindings sees pending work.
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
        // With no layout variables, false tells callers the id is unknown here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
