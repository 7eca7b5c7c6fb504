/*
 * Wraps a single Compose host root: mapBindings, given no includes or id map, returns a one-slot
 * array holding that root, and the private constructor stores it as compose. With no variables,
 * executeBindings only resets dirtyFlags, so pending state is the sole thing a rebind changes.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeOnlyBinding extends AbstractComposeViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null since the root is the only view to locate, found through its layout tag.
     */
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1L;

    public ComposeOnlyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return  (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ComposeOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[0]);
        this.compose.setTag(null); 
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings returns true because
        // dirtyFlags is 1.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
