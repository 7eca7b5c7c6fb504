/*
 * Concrete binding for a ConstraintLayout screen with a RecyclerView and three included layouts
 * for no-network, error and progress states. mapBindings creates bindings for the included views
 * in slots 1 to 3 and finds the list by id in slot 4. The constructor hands these to
 * BaseListBinding and registers each include as contained. From then on, invalidateAll,
 * hasPendingBindings and executeBindings act on this binding first and then on each include in
 * turn.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

import com.dornerio.tbapp.select.R;

public class MivoRaBinding extends BaseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in all. The three includes sit inside the view at slot 0 and take slots 1, 2
        // and 3, in the same order as the names and layouts listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar"},
            new int[]{1, 2, 3},
            new int[]{com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, com.dornerio.tbapp.ui.R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mivoRaRv, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    // -1 keeps every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public MivoRaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MivoRaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the list, and slots 1 to 3 are the included bindings, passed in the order the
        // base constructor declares.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[4]
            , (EmptyStateBinding) bindings[2]
            , (RetryLayoutBinding) bindings[1]
            , (ProgressBinding) bindings[3]
            );
        // Making each include a contained binding ties it to this one, so its rebind requests run
        // through the parent's pass instead of on their own.
        setContainedBinding(this.emptyErrorInclude);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.noNetworkInclude);
        setContainedBinding(this.progressInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        noNetworkInclude.invalidateAll();
        emptyErrorInclude.invalidateAll();
        // Each include is invalidated as well, so a full rebind also refreshes the no-network,
        // error and progress layouts.
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noNetworkInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyErrorInclude.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's flags are cleared first; then each include runs its own pending bindings
        // immediately, within the same pass.
        ViewDataBinding.executeBindingsOn(noNetworkInclude);
        ViewDataBinding.executeBindingsOn(emptyErrorInclude);
        ViewDataBinding.executeBindingsOn(progressInclude);
    }
}
