/*
 * Builds a TwoTextBaseBinding2 for one instruction line. mapBindings fills a three-slot array, the
 * dot text and the instruction text are cast into the base constructor, and the root
 * ConstraintLayout is kept here. With no variables, the dirty flag only tells whether the rebind
 * requested at construction has run.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class TestInstructionsBinding2 extends TwoTextBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * dot_tv goes to slot 1 and test_instructions_info to slot 2, and the base constructor
     * receives them in that order.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.dot_tv, 1);
        sViewIds.put(R.id.test_instructions_info, 2);
    }

    private final ConstraintLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public TestInstructionsBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root in slot 0 and the two text slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private TestInstructionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both slots are TextView, so swapping them would compile but would put the dot and the
        // instruction text in each other's fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root in slot 0 has no base field and is kept privately, and its tag is cleared once
        // mapBindings has read it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single pending bit before requesting the rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
