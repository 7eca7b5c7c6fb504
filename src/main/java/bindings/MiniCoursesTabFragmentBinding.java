/*
 * Binds a layout holding a RecyclerView and three included layouts, then forwards each lifecycle
 * step to those included bindings. mapBindings builds a five-slot array in which slot 2 holds the
 * recycler and slots 1, 3 and 4 hold child bindings inflated from empty_state_error,
 * empty_state_no_network and progress_bar. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding's flag first and then on the children the base stores, so a rebind here
 * also rebinds them.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding2.ListBindingBase;
import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout mini_courses_tab_fragment: the views of ListBindingBase in its order, no variables.
 */
public class MiniCoursesTabFragmentBinding extends ListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The 0 places the includes directly in the root's slot. The index and layout arrays pair
        // up by position: for example, progress_bar goes to slot 4 and is cast to ProgressBinding
        // below.
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "progress_bar"}, new int[] {1, 3, 4}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.progress_bar});
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public MiniCoursesTabFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MiniCoursesTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmptyStateBinding) bindings[1],
                (RecyclerView) bindings[2],
                (RetryLayoutBinding) bindings[3],
                (ProgressBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Links each included binding to this one as its container, before invalidateAll below
        // touches them.
        setContainedBinding(this.progressIndicator);
        setContainedBinding(this.emptyStateView);
        setContainedBinding(this.errorView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        progressIndicator.invalidateAll();
        emptyStateView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order after this binding's own flag; the first child with
        // pending work makes the answer true.
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings as part of this pass.
        executeBindingsOn(progressIndicator);
        executeBindingsOn(emptyStateView);
        executeBindingsOn(errorView);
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
