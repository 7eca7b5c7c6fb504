/*
 * Concrete binding for the load state layout. It finds the text view and progress bar by id and
 * passes them to the abstract parent. Nothing is bound to them, so a rebind only clears
 * mDirtyFlags.
 */
package app.classes.bindings;

import android.view.View;

import com.dornerio.tbapp.masterclass.R;

public class LoadStateViewBindingImpl extends LoadStateViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_text takes slot 1 and progress slot 2. With the root at 0, the array needs 3 slots.
        sViewsWithIds.put(R.id.tv_text, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so the binding is pending until the first execute.
     */
    private long mDirtyFlags = -1L;

    public LoadStateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoadStateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the progress bar first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings read from the root. setRootTag then ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a rebind after the flag is set. With no bindings to apply, the only effect is
        // clearing the flag.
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
