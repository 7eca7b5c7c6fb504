/*
 * Binds a dialog layout with a RecyclerView and four included layouts: a submit button layout and
 * the no network, error and progress states. Its binding pass clears this binding's flag and then
 * runs all four includes in turn; hasPendingBindings and invalidateAll visit the same four. The
 * public constructor maps seven slots. The private one casts them into the superclass fields,
 * registers each include with setContainedBinding, clears the tags on the root and content layouts
 * and requests the first pass.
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

import com.dornerio.tbapp.test.R;

public class SubmitDialogBinding extends AsmNavBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Nonzero means a pass is pending; the constructor's invalidateAll replaces -1 with 16.
     */
    private long dirtyFlags = -1L;

    public SubmitDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root at 0, the content layout at 1, includes at 2 through 5 and the
        // list at 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared, so the includes update in the same pass.
        ViewDataBinding.executeBindingsOn(this.submitTestButton);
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
        // The includes are checked outside the lock, in the same order they are bound; the first
        // pending one returns true.
        if (this.submitTestButton.hasPendingBindings()) {
            return true;
        }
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
            // Any nonzero value marks this binding dirty; only executeBindings resets it.
            this.dirtyFlags = 16;
        }
        this.submitTestButton.invalidateAll();
        this.emptyStateError.invalidateAll();
        this.emptyStateNoNetwork.invalidateAll();
        // All four includes are invalidated before the rebind request, so the next pass refreshes
        // them.
        this.progressBar.invalidateAll();
        requestRebind();
    }

    private SubmitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Local field count 4; slot 2 is the button layout, 3 the retry layout, 4 the empty state
        // and 5 the progress layout, matching the order in INCLUDES.
        super(bindingComponent, view, 4, (EmptyStateBinding) views[4], (RetryLayoutBinding) views[3], (ProgressBinding) views[5], (RecyclerView) views[6], (TwoButtonBindingBase) views[2]);
        // Contained includes route their rebind requests through this binding.
        setContainedBinding(this.emptyStateNoNetwork);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) views[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.emptyStateError);
        setContainedBinding(this.progressBar);
        // Every include passed to the superclass is registered before setRootTag and invalidateAll
        // run.
        setContainedBinding(this.submitTestButton);
        setRootTag(view);
        invalidateAll();
    }

    // included layouts go into the content layout; the list is looked up by id
    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = includes;
        // The name, slot and layout arrays line up by position; the button layout comes from this
        // module's R and the other three come from another R class.
        includes.setIncludes(1, new String[]{"include_submit_test_button_layout", "empty_state_no_network", "empty_state_error", "progress_bar"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.include_submit_test_button_layout, com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, com.dornerio.tbapp.ui.R.layout.progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot 6 is the only view mapped by id.
        sparseIntArray.put(R.id.submit_dialog_rv, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so all ids are refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
