/*
 * Binds a layout whose root view is itself a ComposeView, so mapBindings gets no id map and no
 * includes. It returns a one-slot array holding just that root. The root is passed to the
 * superclass as its composeView field, its tag is cleared and the binding is attached to it.
 * Nothing is evaluated; the dirty flag only marks a rebind as pending between invalidateAll and
 * executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class ComposeRootBinding extends ComposeViewBinding {

    private static final SparseIntArray viewIds = null;
    private static final IncludedLayouts includes = null;

    /**
     * The constructor's invalidateAll sets this to 1; the -1 only covers the moment before that
     * call.
     */
    private long dirtyFlags = -1;

    public ComposeRootBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ComposeRootBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ComposeView) bindings[0]);
        this.composeView.setTag(null);
        setRootTag(view);
        invalidateAll();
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
