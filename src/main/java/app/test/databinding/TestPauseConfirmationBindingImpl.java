/*
 * Binds a dialog layout of a caption and two buttons to the wider ResultSummaryBinding base, which
 * takes eight views. The three found here fill its last three parameters. A rebind only clears the
 * dirty flag.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_pause_test (the pause dialog): its caption and two buttons, no variables.
 */
public class TestPauseConfirmationBindingImpl extends ResultSummaryBinding {
    /**
     * caption_text, proceed_mb and cancel_mb take slots 1 to 3, which become the sixth, seventh
     * and eighth view arguments of the base.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.caption_text, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.proceed_mb, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.cancel_mb, 3);
    }
    private long mDirtyFlags = -1L;

    public TestPauseConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TestPauseConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pause dialog shows only its caption and two buttons; the summary's other views are
        // not in this layout.
        super(bindingComponent, root, 0, null, null, null, null, null, (android.widget.TextView) bindings[1],
                (com.google.android.material.button.MaterialButton) bindings[2],
                (com.google.android.material.button.MaterialButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues a first rebind, which clears the flag and touches no view.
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
