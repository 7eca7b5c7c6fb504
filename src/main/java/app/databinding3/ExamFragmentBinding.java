/*
 * Binds a screen whose ConstraintLayout root holds a toolbar view, a loader view and a
 * RecyclerView, each found by id into a four-slot array. The private constructor passes those
 * three views to the superclass, clears the root's tag, sets the root tag and invalidates. There
 * is no data to bind: the dirty flag only moves between 0x1, set by invalidateAll, and zero, set
 * by executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class ExamFragmentBinding extends ViewRecyclerViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The all-ones start value is replaced by 0x1 before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout mboundView0;

    static {
        // Slots 1 to 3 plus the root at 0 give the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.exam_fragment_loader, 2);
        sViewsWithIds.put(R.id.exam_rv, 3);
    }

    public ExamFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ExamFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order:
        // exam_fragment_loader (slot 2), exam_rv (slot 3), then toolbar_actionbar (slot 1).
        super(bindingComponent, root, 0, (View) bindings[2], (RecyclerView) bindings[3], (View) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
