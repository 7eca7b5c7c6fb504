/*
 * Binds a layout whose ConstraintLayout root holds one ComposeView. The one-argument constructor
 * runs mapBindings to fill a two-slot array, and the private constructor casts the slots into
 * fields. With no variables or observable fields, a rebind only clears the dirty flag.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_tb_super.R;

/**
 * Extends ComposeViewBinding2, whose constructor stores the ComposeView in the public composeView
 * field.
 */
public class ComposeContainerBindingImpl extends ComposeViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The view with id compose_view fills slot 1 of the bindings array; slot 0 is the root.
        viewsWithIds.put(R.id.compose_view, 1);
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ComposeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 2 sizes the array for the root plus one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private ComposeContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag that inflation left on the root, once mapping has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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
