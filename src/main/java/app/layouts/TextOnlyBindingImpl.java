/*
 * Binds a layout whose root is itself the TextView, so no ids need mapping and the single array
 * slot holds the view passed to TextOnlyBinding. Because the layout has no variables or
 * expressions, the other methods only set the dirty flag, request a rebind and clear the flag
 * during the pass.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBindingImpl extends TextOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No child ids are mapped, because the only view is the root, which is found at slot 0
        // without an id entry.
        sViewsWithIds = null;
    }

    /**
     * Every bit is set at the start, so a rebind is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TextOnlyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so the pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock the writers hold, so the value is consistent across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, and 2 is used here.
                mDirtyFlags = 2L;
        }
        // Schedules a binding pass through the library.
        requestRebind();
    }


    private TextOnlyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        // Slot 0, normally the root, is the TextView here, so messageText and the root are the
        // same view.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // The tag is cleared on messageText because it is the root, and setRootTag then links this
        // binding to that view.
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
