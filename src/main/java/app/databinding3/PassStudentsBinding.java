/*
 * Binds a pass text and a StudentsImgsCircleView under a ConstraintLayout root, exposing them as
 * typed references without binding any data. The public constructor maps three slots, and the
 * private constructor casts slots 1 and 2 into the superclass and keeps slot 0 as rootLayout. A
 * dirtyFlags value under the instance lock records whether a rebind is pending.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class PassStudentsBinding extends PassStudentsBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Two ids take slots 1 and 2; slot 0 stays for the root.
        sViewsWithIds.put(R.id.pass_text, 1);
        sViewsWithIds.put(R.id.studens_circle, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * -1 means pending from creation.
         */
        private long dirtyFlags = -1;

    public PassStudentsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 3 slots: the root plus two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
        private PassStudentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dornerio.tbapp.customviews.StudentsImgsCircleView) bindings[2]
            );
        // The cast fails if the layout's root is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, which here only clears it.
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
        // No layout variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
