/*
 * Binds a layout whose only view is a ComposeView root and hands it to
 * RenewalSubscriptionItemBinding. With no ids to map, mapBindings fills its single slot with the
 * root.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeBinding extends RenewalSubscriptionItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because no view besides the root needs an id-based slot.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public ComposeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView)bindings[0]);
        // Clears the root's binding tag, stores this binding on the root, and marks it dirty so
        // the first scheduled rebind runs executeBindings.
        composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
