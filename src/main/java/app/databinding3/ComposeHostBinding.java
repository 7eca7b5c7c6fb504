/*
 * Binds a layout whose single view is a ComposeView, which is passed to the
 * ComposeContainerBinding base. It has no variables or observed fields, so a rebind only resets
 * the dirty flag that hasPendingBindings checks and that invalidateAll raises before it requests a
 * rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeHostBinding extends ComposeContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ComposeHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which holds the ComposeView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    private ComposeHostBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 0, (ComposeView) bindings[0]);

        // Clears the mapping tag on the root before setRootTag attaches this binding to it.
        composeView.setTag(null);
        setRootTag(root);

        // Sets flag 0x1 and schedules the first rebind, so hasPendingBindings stays true until
        // that rebind runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
