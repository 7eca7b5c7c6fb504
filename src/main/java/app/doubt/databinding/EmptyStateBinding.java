/*
 * Binds an empty-state layout whose FrameLayout root directly includes three other layouts
 * (no-network, error, progress) and also holds a no-data view. The constructor maps the views and
 * nested bindings, registers the nested ones as contained bindings, and invalidates.
 * invalidateAll, hasPendingBindings and executeBindings each handle their own dirtyFlags first and
 * then pass the call to the three nested bindings, so one rebind here refreshes the whole tree.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public class EmptyStateBinding extends EmptyStateBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Parallel arrays: include name i uses slot includeIds[i] and layout includeLayouts1[i].
        // For example, empty_state_error goes to slot 3 and is cast to errorState below.
        String[] includes = new String[]{"empty_state_no_network", "empty_state_error", "progress_bar"};
        final int[] includeIds = new int[] {2,3,4};
        int[] includeLayouts1 = new int[] {
                R.layout.empty_state_no_network,
                R.layout.empty_state_error,
                R.layout.progress_bar
        };
        // 5 must equal the binding count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 means the three includes sit directly inside the root, which is slot 0.
        includedLayouts.setIncludes(0, includes, includeIds, includeLayouts1);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dornerio.tbapp.doubt.R.id.empty_state_no_data, 1);
    }

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local-field count, one per nested binding. Slots: root 0, no-data view 1,
        // no-network 2, error 3, progress 4.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[0]
                , (app.layouts.EmptyStateBinding) bindings[3]
                , (android.view.View) bindings[1]
                , (RetryLayoutBinding) bindings[2]
                , (ProgressBinding) bindings[4]
                );
        this.frameLayout.setTag(null);
        // Registering each nested binding lets the parent pass its settings, such as the lifecycle
        // owner, down to it.
        this.setContainedBinding(this.errorState);
        this.setContainedBinding(this.noNetworkState);
        this.setContainedBinding(this.progressBar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the first bit past the three local-field slots 0x1, 0x2 and 0x4.
                dirtyFlags = 0x8L;
        }
        // Nested bindings keep their own flags, so they are invalidated separately before this
        // binding's pass is requested.
        noNetworkState.invalidateAll();
        errorState.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each nested binding in turn. The first one that
        // reports true ends the check.
        if (noNetworkState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }





    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs each nested binding's pending work right away, inside this pass, so the whole
        // layout updates together.
        ViewDataBinding.executeBindingsOn(this.noNetworkState);
        ViewDataBinding.executeBindingsOn(this.errorState);
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
