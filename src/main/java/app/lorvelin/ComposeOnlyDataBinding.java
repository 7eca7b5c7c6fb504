/*
 * Concrete binding for a layout whose root view is itself a ComposeView, with no variables,
 * includes or observed fields. The public constructor maps the view tree into a one-slot array,
 * and the private one casts slot 0 and hands it to the superclass. It then marks the binding dirty
 * so the first rebind pass runs.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeOnlyDataBinding extends ComposeFooterBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the root, in slot 0, is the only view to locate.
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, with all bits set. The constructor replaces it through invalidateAll, and only
     * zero versus nonzero is ever tested.
     */
    private long dirtyFlags = -1;

    public ComposeOnlyDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ComposeOnlyDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ComposeOnlyDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
            );
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is read and written under this binding's monitor, so a value set by
        // invalidateAll on one thread is seen by hasPendingBindings on another.
        synchronized(this) {
                dirtyFlags = 0x0L;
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
