/*
 * Binds a layout whose root is itself a ComposeView. mapBindings fills a one-slot array with that
 * root, and the base class stores it as composeView. The layout has no variables, so a rebind only
 * clears the dirty flag.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public class ComposeOverlayBinding extends ComposeOverlayBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null because no view other than the root is looked up, so no id-to-slot table is needed.
     */
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Non-zero until executeBindings runs, so a new binding reports pending work.
     */
    private long dirtyFlags = -1;

    public ComposeOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // One slot: the root ComposeView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ComposeOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (ComposeView) boundViews[0]);
        // The ComposeView is the root, so this clears the root's layout tag before setRootTag
        // links the view to this binding.
        this.composeView.setTag(null);
        setRootTag(view);
        // Sets the flag and requests a rebind, which only resets it.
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
