/*
 * Binds a ConstraintLayout holding a loader view and a RecyclerView, found by id into a three-slot
 * array. The private constructor passes the two views to the superclass, clears the root's tag,
 * sets the root tag and invalidates. executeBindings only clears the dirty flag, so a rebind
 * changes no view, and hasPendingBindings is true only between invalidateAll and the next pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class ExamRecyclerBinding extends RecyclerOverlayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced with 0x1 by the constructor's invalidateAll, then zeroed by each executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout root;

    static {
        sViewsWithIds.put(R.id.exam_fragment_loader, 1);
        // Slot 2 is the RecyclerView; with the loader at 1 and the root at 0 the array has 3
        // entries.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public ExamRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
                // Any nonzero value counts as pending; 0x1 is the only bit ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ExamRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters for the casts: slot 1 must be a View and slot 2 a RecyclerView.
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
