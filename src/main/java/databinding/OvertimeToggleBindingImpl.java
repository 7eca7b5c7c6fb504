/*
 * Supplies the concrete binding for OvertimeToggleBinding, finding its one switch by id and
 * binding no variables, so the dirty flag set by invalidateAll and cleared by executeBindings is
 * its only state.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout filter_only_overtime: the views with ids, no variables.
 */
public class OvertimeToggleBindingImpl extends OvertimeToggleBinding {
    /**
     * The switch id maps to slot 1; the root holds slot 0, which is why mapBindings is asked for
     * two slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.overtime_toggle_btn, 1);
    }

    private long mDirtyFlags = -1L;

    public OvertimeToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OvertimeToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a SwitchCompat, or this cast throws during construction.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[1]);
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
            // Reads under the lock that invalidateAll and executeBindings write under, so it sees
            // the latest value.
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
