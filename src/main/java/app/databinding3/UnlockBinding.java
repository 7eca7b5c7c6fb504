/*
 * Binds a layout with one TextView and one MaterialButton, and no variables. The public
 * constructor maps the tree into a three-slot array. The private one passes slots 1 and 2 to the
 * superclass and keeps slot 0 as the root. A long of pending flags, set by invalidateAll and
 * cleared by executeBindings, answers hasPendingBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.R;

public class UnlockBinding extends ButtonTextLayoutBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 has every bit set, so the binding counts as pending from construction until the first
     * binding pass.
     */
    private long mPendingFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 1);
        sViewsWithIds.put(R.id.unlock_btn, 2);
    }

    private final ConstraintLayout rootLayout;

    public UnlockBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, textView12 at 1 and unlock_btn at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UnlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (MaterialButton) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once the views and the root tag are in place, so the first scheduled pass
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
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
