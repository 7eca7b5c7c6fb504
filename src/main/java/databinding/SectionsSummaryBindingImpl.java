/*
 * Maps the summary dialog's root view into five slots and passes slots 1 to 4 to
 * ItemListBaseBinding: three included layouts, inflated as bindings, and a list found by id. With
 * no variables, this binding's own state is one dirty bit. invalidateAll sets it and marks the
 * three includes, executeBindings clears it and runs the includes' pending work, and
 * hasPendingBindings is true while either side has work. The includes are registered as contained
 * before the first invalidateAll so that their rebind requests pass through this binding.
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
import app.test.databinding.ItemListBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_test_sections_summary_dialog: the views of ItemListBaseBinding in its order, no variables.
 */
public class SectionsSummaryBindingImpl extends ItemListBaseBinding {
    /**
     * Five entries, the array length given to mapBindings: the root in slot 0, the includes in 1
     * to 3 and the list in 4. The includes sit directly under the root (parent index 0) and fill
     * slots 1, 2 and 3 in the listed order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "progress_bar"}, new int[] {1, 2, 3}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.progress_bar});
        sViewsWithIds.put(R.id.item_list, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1; executeBindings
     * then clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public SectionsSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SectionsSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmptyStateBinding) bindings[1],
                (RetryLayoutBinding) bindings[2],
                (ProgressBinding) bindings[3],
                (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.emptyStateNoNetwork);
        setContainedBinding(this.emptyStateError);
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        // Reached only after this binding's own bit is clear; the first include that still has
        // work ends the search.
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
        executeBindingsOn(emptyStateNoNetwork);
        executeBindingsOn(emptyStateError);
        executeBindingsOn(progressBar);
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
