/*
 * Binds a layout whose only bound view is a root ComposeView, using HeaderComposeBinding as the
 * base and passing null for every other view it declares. Construction maps the views, clears the
 * root tag, attaches the binding to the root and marks it dirty. executeBindings only clears the
 * flag, because the layout has no variables.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public class ComposeItemBindingImpl extends HeaderComposeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // There are no id-mapped views, so with a count of 1 the array holds only the root at slot
        // 0.
        viewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public ComposeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private ComposeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ComposeView goes into the second view slot of the base constructor; the other six
        // slots get null, so those inherited fields stay null in this binding.
        super(bindingComponent, root, 0
            , null
            , (ComposeView) bindings[0]
            , null
            , null
            , null
            , null
            , null
            );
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
