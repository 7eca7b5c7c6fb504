/*
 * Binding for a layout with a ConstraintLayout root and one FragmentContainerView. The public
 * constructor reads both into a two-slot array through mapBindings. The private one casts them,
 * passes the container up to FragmentHostBinding and keeps the root privately. With no layout
 * variables, the dirty flag is only a pending-rebind marker: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dornerio.tbapp.tb_super.R;

public class FragmentHostBindingImpl extends FragmentHostBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with id container lands in slot 1; slot 0 is the root.
        viewsWithIds.put(R.id.container, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds)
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

    private FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView)bindings[1]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is set and the rebind is scheduled only after every field
        // is assigned.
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
