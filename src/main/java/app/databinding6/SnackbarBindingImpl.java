/*
 * Builds SnackbarBinding from a four-slot array that mapBindings fills by walking the root view,
 * with slot 0 the root itself. The constructor then attaches the binding to the root and calls
 * invalidateAll, so the dirty flag is set and a rebind requested before any caller sees the
 * object.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.saved_module.R;

/**
 * Binding of layout custom_snackbar_undo: the undo icon, the undo text and the message in slots 1 to 3; no variables, so a rebind only clears the dirty flag.
 */
public class SnackbarBindingImpl extends SnackbarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.undo_iv, 1);
        sViewsWithIds.put(R.id.undo_tv, 2);
        sViewsWithIds.put(R.id.snackbar_message, 3);
    }

    private long mDirtyFlags = -1L;

    public SnackbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 4 is needed because index 3 is the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SnackbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
        // False tells the caller that no variable with this id exists, since the layout declares
        // none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the localFieldCount of 0 given to the base.
        return false;
    }
}
