/*
 * Binds a ConstraintLayout screen holding a view with id include9, one included toolbar layout and
 * a RecyclerView, mapped into a four-slot array. The private constructor gives these to the
 * superclass, registers the inherited progressRow binding as contained and invalidates. Each pass
 * clears this binding's flags and then runs progressRow, and the binding counts as pending while
 * either has work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class NordaRelBinding extends RecyclerProgressRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout mboundView0;

    static {
        // Four slots: root at 0, id include9 at 1, the included toolbar_exam_videos layout at 2
        // and the RecyclerView at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_exam_videos"}, new int[]{2}, new int[]{R.layout.toolbar_exam_videos});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include9, 1);
        sViewsWithIds.put(R.id.explore_exams_rv, 3);
    }

    public NordaRelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the contained binding's pending work in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(progressRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A zero flag here is not enough; progressRow can still hold unbound work.
        if (progressRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is set rather than 0x1; any nonzero value reads as pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the contained binding too before the single rebind request.
        progressRow.invalidateAll();
        requestRebind();
    }

    private NordaRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 arrives from mapBindings as a binding object, not a view, and is cast to
        // ToolbarTitleBinding; the local field count passed is 1.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (View) bindings[1],
                (ToolbarTitleBinding) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after super so the field progressRow is already assigned.
        setContainedBinding(this.progressRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so observed fields never trigger a rebind by
        // themselves.
        return false;
    }
}
