/*
 * Binds the test attempt activity's layout: the root plus three id-mapped views, a FrameLayout and
 * two plain Views, which are passed to ActivityTestAttemptLayoutBinding. There are no variables or
 * includes, so one dirty bit, set by invalidateAll and cleared by executeBindings, is the whole
 * state.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_test_attempt_layout: the views with ids, no variables.
 */
public class TestAttemptBindingImpl2 extends ActivityTestAttemptLayoutBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the four-entry array. Slot 0 stays the root, and slots 1 to 3
        // feed the constructor's casts in this order.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.frameLayout, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.container, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.return_button, 3);
    }
    private long mDirtyFlags = -1L;

    public TestAttemptBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TestAttemptBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.view.View) bindings[2],
                (android.view.View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
