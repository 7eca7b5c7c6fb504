/*
 * Binds a question summary block of four text views under a ConstraintLayout root, each found by
 * id into a five-slot array. The private constructor passes the texts to the superclass, clears
 * the root's tag, sets the root tag and invalidates. The binding carries no data, so
 * executeBindings just resets the dirty flag set by invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class QuestionSummaryBinding extends QuadTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to 0x1 by the constructor's invalidateAll and zeroed by each pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout mboundView0;

    static {
        // Four ids at slots 1 to 4 plus the root at 0 give the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.remark_tv, 1);
        sViewsWithIds.put(R.id.reattempt_tv, 2);
        sViewsWithIds.put(R.id.btn_tv, 3);
        sViewsWithIds.put(R.id.question_summary_tv, 4);
    }

    public QuestionSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
                // Any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private QuestionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass order: btn_tv (3), question_summary_tv (4), reattempt_tv (2),
        // remark_tv (1).
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root so it is not read again as a binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
