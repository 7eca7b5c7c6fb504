package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding whose root is the ComposeView itself; the layout has no ids and no variables.
 */
public class ComposeBinding extends ComposeBaseBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    public ComposeBinding(DataBindingComponent bindingComponent, View root) {
        // viewIds is null, so the single slot holds only the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private ComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  0,
                (ComposeView) bindings[0]);

        // Clears the root's layout tag before setRootTag attaches this binding.
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the Compose content is not touched here.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending, then schedules the rebind.
            dirtyFlags = 1;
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
