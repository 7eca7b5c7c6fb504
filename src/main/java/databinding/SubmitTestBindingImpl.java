/*
 * Maps the confirmation screen into six slots, hands the four included bindings and the list to
 * SubmitTestBaseBinding, and keeps a single dirty bit for itself. Each lifecycle method fans out
 * to the four includes in one fixed order. invalidateAll marks them and this binding;
 * hasPendingBindings is true if this binding or any include still has work; executeBindings clears
 * the bit, then runs each include's pending work. The includes are made contained before
 * invalidateAll so that their rebind requests route through this binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.test.databinding.SubmitTestBaseBinding;
import app.test.databinding.TwoButtonBindingBase;
import com.dornerio.tbapp.test.R;

/**
 * Binding of layout fragment_test_attempt_details_confirmation (TestAttemptDetailsConfirmationFragment
 * reads it as SubmitTestBaseBinding): four included layouts (error, no network, progress, the two
 * submit buttons) under the root, and the summary list. No variables.
 */
public class SubmitTestBindingImpl extends SubmitTestBaseBinding {
    /**
     * Six is the length of the array that mapBindings fills, and it must equal the count passed in
     * the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the includes take slots 1 to 4, the list slot 5.
        sIncludes.setIncludes(0,
                new String[]{"empty_state_error", "empty_state_no_network", "progress_bar", "include_submit_test_button_layout"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.progress_bar,
                        R.layout.include_submit_test_button_layout});
        sViewsWithIds = new SparseIntArray();
        // submit_dialog_rv is found by id alone. The constructor casts slot 5 to RecyclerView and
        // passes it before the button layout in slot 4, following the base constructor's parameter
        // order.
        sViewsWithIds.put(R.id.submit_dialog_rv, 5);
    }
    /**
     * Starts with every bit set; the first executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public SubmitTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubmitTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for each included binding.
        super(bindingComponent, root, 4
            , (EmptyStateBinding) bindings[1]
            , (RetryLayoutBinding) bindings[2]
            , (ProgressBinding) bindings[3]
            , (RecyclerView) bindings[5]
            , (TwoButtonBindingBase) bindings[4]);
        // Registering each include as contained must come before invalidateAll, which calls the
        // includes' own invalidateAll; their rebind requests then reach this binding instead of
        // being scheduled on their own.
        setContainedBinding(this.emptyStateError);
        setContainedBinding(this.emptyStateNoNetwork);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.submitTestButtonLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        this.emptyStateError.invalidateAll();
        this.emptyStateNoNetwork.invalidateAll();
        this.progressBar.invalidateAll();
        this.submitTestButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first include that still has work.
        return this.emptyStateError.hasPendingBindings() || this.emptyStateNoNetwork.hasPendingBindings()
                || this.progressBar.hasPendingBindings() || this.submitTestButtonLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.emptyStateError);
        executeBindingsOn(this.emptyStateNoNetwork);
        executeBindingsOn(this.progressBar);
        executeBindingsOn(this.submitTestButtonLayout);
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
