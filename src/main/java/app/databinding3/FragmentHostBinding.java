/*
 * Binds a host layout, an included toolbar layout and a FragmentContainerView under a
 * ConstraintLayout root, to ToolbarFragmentBinding. The included toolbar has its own binding,
 * stored as toolbarLayout, and each lifecycle call here forwards to it after handling the local
 * flag. Invalidation resets both, a bind pass clears the local flag and then runs the toolbar's
 * pending work, and pending status is true if either has work. No variables or fields are bound
 * locally.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dornerio.tbapp.R;

public class FragmentHostBinding extends ToolbarFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Declares one include under the root at index 0: layout toolbar_default, bound into slot
        // 1.
        includes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        viewsWithIds = new SparseIntArray();
        // The container view is found by id and stored in slot 2, the last of the three slots
        // mapped below.
        viewsWithIds.put(R.id.container, 2);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public FragmentHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentHostBinding.includes, FragmentHostBinding.viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 sets the bit above bit 0, which belongs to the one local field slot
            // declared in the super call.
            this.dirtyFlags= 2;
        }
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    private FragmentHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 1 holds the included toolbar binding object, not a
        // view.
        super(bindingComponent, root, 1, ((FragmentContainerView)bindings[2]), ((ToolbarActivityBinding)bindings[1]));
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.toolbarLayout);
        this.setRootTag(root);
        // Must follow the super call, because invalidateAll dereferences toolbarLayout, which that
        // call assigns.
        this.invalidateAll();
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
