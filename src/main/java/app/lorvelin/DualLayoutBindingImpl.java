/*
 * Binds a layout of a ConstraintLayout root and two LinearLayouts that have no ids; with
 * viewsWithIds null, mapBindings finds all three through their binding tags. None of the views is
 * exposed to callers, since BaseLayoutBinding declares no fields and these fields are private. The
 * layout has no variables, so the dirty flag only records a pending rebind.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DualLayoutBindingImpl extends BaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final LinearLayout leftLayout;
    @Nullable
    private final LinearLayout rightLayout;

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public DualLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DualLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each view's binding tag is cleared right after it is read from its slot. setRootTag then
        // tags the root with this binding, and invalidateAll asks for the first rebind.
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        leftLayout = (LinearLayout)bindings[1];
        leftLayout.setTag(null);
        rightLayout = (LinearLayout)bindings[2];
        rightLayout.setTag(null);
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
