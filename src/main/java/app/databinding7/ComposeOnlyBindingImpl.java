/*
 * Binds a layout that is a single ComposeView at its root, storing the view through
 * ComposeContainerBinding. The view is mapped from slot 0, its tag is cleared, the binding is
 * attached to the root and a rebind is requested. With no variables or observable fields,
 * rebinding only resets the dirty flag.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public class ComposeOnlyBindingImpl extends ComposeContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // The map is null because the root is the only bound view; it lands in slot 0 of a
        // one-slot array.
        viewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public ComposeOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private ComposeOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[0]
            );
        // composeView is also the root here, so clearing its tag clears the root's tag.
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
