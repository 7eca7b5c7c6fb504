/*
 * Binds a ConstraintLayout that holds a RecyclerView and three included layouts, each built by
 * mapBindings into slots 1 to 3 as a child binding. The constructor registers all three as
 * contained. invalidateAll, executeBindings and hasPendingBindings each act on this binding first
 * and then on headerView, footerView and suggestionView. No data of its own is bound.
 */
package app.databinding3;

import app.layouts.RetryLayoutBinding;

import app.layouts.EmptyStateBinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class RenleRelBinding extends RecyclerSuggestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five entries match the array size. All three layouts are included under the root in slot
        // 0 and land in slots 1, 2 and 3 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"empty_state_no_network", "empty_state_error", "progress_bar"}
            , new int[] {1, 2, 3}
            , new int[] { R.layout.empty_state_no_network,
                R.layout.empty_state_error,
                R.layout.progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id comes from com.dornerio.tbapp.R, while the included layout resources use the
        // imported com.dornerio.tbapp.ui.R.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.live_classes_exam_rv, 4);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RenleRelBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers the root, the three includes in slots 1 to 3, and the RecyclerView in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RenleRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count given to ViewDataBinding. Slot 1 (empty_state_no_network) is
        // cast to RetryLayoutBinding, slot 2 (empty_state_error) to EmptyStateBinding and slot 3
        // (progress_bar) to ProgressBinding.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (EmptyStateBinding) bindings[2]
            , (RetryLayoutBinding) bindings[1]
            , (app.layouts.ProgressBinding) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding is registered as a child. These fields come from the superclass,
        // which received them from slots 1 to 3.
        setContainedBinding(this.footerView);
        setContainedBinding(this.headerView);
        setContainedBinding(this.suggestionView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in a fixed order (header, footer, suggestion) after the parent's flag is
        // cleared.
        executeBindingsOn(headerView);
        executeBindingsOn(footerView);
        executeBindingsOn(suggestionView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3; any non-zero value counts as pending.
                mDirtyFlags = 0x8L;
        }
        // All three children are invalidated before requestRebind, so one pass refreshes them with
        // the parent.
        headerView.invalidateAll();
        footerView.invalidateAll();
        suggestionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending child, checking in the same order as executeBindings.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (suggestionView.hasPendingBindings()) {
            return true;
        }
        return false;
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
