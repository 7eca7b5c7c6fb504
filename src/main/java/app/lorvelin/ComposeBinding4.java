/*
 * Wraps a layout whose only view is a Compose host: with no id map, mapBindings finds just the
 * root and puts it in a one-slot array, which the private constructor casts to ComposeView. No
 * variables exist, so a rebind only moves dirtyFlags back to zero.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeBinding4 extends AbstractComposeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child view needs locating; the root alone fills slot 0.
     */
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1L;

    public ComposeBinding4(DataBindingComponent bindingComponent, View root) {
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

    private ComposeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[0]);
        this.compose.setTag(null); 
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; hasPendingBindings stays true until
        // executeBindings zeroes dirtyFlags.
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
