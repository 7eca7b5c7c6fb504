/*
 * Binds a layout of a ConstraintLayout root, a toolbar_actionbar view and a FragmentContainerView
 * into FragmentContainerBinding. mapBindings fills three slots from the ids below plus the root.
 * The private constructor passes the container and the other view up and keeps the root privately.
 * No layout variables exist, so the dirty flag only marks a pending rebind that executeBindings
 * clears.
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

public class ToolbarFragmentBinding extends FragmentContainerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // toolbar_actionbar goes to slot 1 and fragmentContainer to slot 2; slot 0 is the root.
        viewsWithIds.put(R.id.toolbar_actionbar, 1);
        viewsWithIds.put(R.id.fragmentContainer, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root) {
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

    private ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass takes the container first and the
        // extra view second, storing the latter as mappedBinding.
        super(bindingComponent, root, 0, (FragmentContainerView)bindings[2], (View)bindings[1]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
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
