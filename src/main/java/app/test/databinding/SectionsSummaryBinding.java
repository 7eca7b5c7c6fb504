/*
 * Binds a list screen with a RecyclerView and three included layouts for the no network, error and
 * progress states. It has no variables, so a binding pass clears this binding's flag and then runs
 * the three included bindings; invalidateAll and hasPendingBindings cover the same includes. The
 * constructor maps five slots, casts them into the superclass fields, registers each include as
 * contained, clears the root tag and requests the first pass.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

import com.dornerio.tbapp.ui.R;

public class SectionsSummaryBinding extends ItemListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public SectionsSummaryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root at 0, includes at 1 through 3 and the list at 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs each include's pending work after this binding's flag is cleared, within the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.emptyStateError);
        ViewDataBinding.executeBindingsOn(this.emptyStateNoNetwork);
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the first include with pending work returns true.
        if (this.emptyStateError.hasPendingBindings()) {
            return true;
        }
        if (this.emptyStateNoNetwork.hasPendingBindings()) {
            return true;
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 8;
        }
        this.emptyStateError.invalidateAll();
        this.emptyStateNoNetwork.invalidateAll();
        // The includes are invalidated before the rebind is requested, so that pass covers them.
        this.progressBar.invalidateAll();
        requestRebind();
    }

    private SectionsSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Local field count 3; slot 1 is cast to RetryLayoutBinding and slot 2 to
        // EmptyStateBinding, matching the layouts given for those slots in INCLUDES.
        super(bindingComponent, view, 3, (EmptyStateBinding) views[2], (RetryLayoutBinding) views[1], (ProgressBinding) views[3], (RecyclerView) views[4]);
        // Each contained include routes its rebind requests through this binding.
        setContainedBinding(this.emptyStateNoNetwork);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyStateError);
        setContainedBinding(this.progressBar);
        setRootTag(view);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includes;
        // Slot 0, the root, is the parent of the includes, so the three layouts sit directly under
        // it at slots 1, 2 and 3 in array order.
        includes.setIncludes(0, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar"}, new int[]{1, 2, 3}, new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The list view's id comes from a different R class than the included layouts.
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.sections_summary_rv, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
