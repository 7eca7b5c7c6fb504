/*
 * Binds a layout made of one Compose host view, collected by mapBindings into a single slot and
 * cast to ComposeView by the private constructor. The layout declares no variables, so
 * executeBindings only clears dirtyFlags and setVariable rejects every id.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeSingleBinding extends AbstractComposeOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is needed because slot 0, the root, is the only view.
     */
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1L;

    public ComposeSingleBinding(DataBindingComponent bindingComponent, View root) {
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
            // Any nonzero value marks the binding pending; hasPendingBindings treats 2 the same as
            // 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private ComposeSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[0]);
        this.compose.setTag(null); 
        setRootTag(root);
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
