/*
 * Binds a submit dialog layout whose inner content container includes four layouts, each with its
 * own binding, beside a recycler view found by id. The constructor maps seven slots, passes the
 * four included bindings and the recycler view to SubmitTestBaseBinding, keeps the outer and inner
 * ConstraintLayouts here and registers each include as a contained binding. Every lifecycle call
 * then fans out to the includes in the same order: button layout, no-network state, error state,
 * progress bar.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SubmitTestBinding extends SubmitTestBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner container, holds the four includes. Their bindings take slots 2 to 5
        // in the order of the names and layout ids, so slot 2 is the button layout and slot 5 the
        // progress bar. Three of the layout ids come from the ui package's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"include_submit_test_button_layout", "empty_state_no_network", "empty_state_error", "progress_bar"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.include_submit_test_button_layout, com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, com.dornerio.tbapp.ui.R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit_dialog_rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContentRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SubmitTestBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, inner container 1, includes 2 to 5 and submit_dialog_rv 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubmitTestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared, one for each included binding.
        super(bindingComponent, root, 4
            , (app.layouts.EmptyStateBinding) bindings[4]
            , (app.layouts.RetryLayoutBinding) bindings[3]
            , (app.layouts.ProgressBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.test.databinding.TwoButtonBindingBase) bindings[2]
            );
        // Registering an include ties it to this binding as its container; all four are registered
        // before invalidateAll runs.
        setContainedBinding(this.emptyStateError);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContentRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContentRoot.setTag(null);
        setContainedBinding(this.emptyStateNoNetwork);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.submitTestButtonLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the bit just above the four local fields.
                mDirtyFlags = 0x10L;
        }
        // Invalidating the includes too means the first rebind, and any forced one, refreshes them
        // as well as this binding.
        submitTestButtonLayout.invalidateAll();
        emptyStateNoNetwork.invalidateAll();
        emptyStateError.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending here, so a caller that checks this binding also
        // covers all four includes.
        if (submitTestButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyStateNoNetwork.hasPendingBindings()) {
            return true;
        }
        if (emptyStateError.hasPendingBindings()) {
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
            mDirtyFlags = 0;
        }
        // The includes execute only when this binding executes, and only after its own flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(submitTestButtonLayout);
        ViewDataBinding.executeBindingsOn(emptyStateNoNetwork);
        ViewDataBinding.executeBindingsOn(emptyStateError);
        ViewDataBinding.executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
