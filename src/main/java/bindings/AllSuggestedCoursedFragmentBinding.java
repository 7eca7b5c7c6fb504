/*
 * Collects a course list screen that holds a list view and four nested bindings, for the error,
 * no-network, progress and toolbar states. It wires them so that work on the parent reaches every
 * child. Construction maps views and includes, and then makes this binding the container of each
 * child. invalidateAll, hasPendingBindings and executeBindings each act on the parent first and
 * then on the four children in a fixed order. The parent has no variables, so its own pass only
 * clears the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.CourseListContentBaseBinding;
import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout all_suggested_coursed_fragment: the views of CourseListContentBaseBinding in its order, no variables.
 */
public class AllSuggestedCoursedFragmentBinding extends CourseListContentBaseBinding {
    /**
     * Sized 6, the same as the mapped array, so each slot can name an included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares that the four includes sit under slot 0, the root. Their tags, slots 2 to 5 and
        // layout resources are paired by position, so each array must keep the same order.
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "empty_state_no_network", "progress_bar", "toolbar_back_arrow_textview"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.empty_state_error, R.layout.empty_state_no_network, R.layout.progress_bar, R.layout.toolbar_back_arrow_textview});
        sViewsWithIds.put(R.id.items_list, 1);
    }

    private long mDirtyFlags = -1L;

    public AllSuggestedCoursedFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Passing the includes table makes mapBindings create the nested bindings in slots 2 to 5,
        // with the list in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AllSuggestedCoursedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 hold bindings rather than views, so they are cast to their binding types.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (EmptyStateBinding) bindings[2],
                (RetryLayoutBinding) bindings[3],
                (ProgressBinding) bindings[4],
                (ToolbarSearchBinding) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container, so that a rebind requested by a child is routed
        // through the parent.
        setContainedBinding(this.errorState);
        setContainedBinding(this.noNetworkState);
        setContainedBinding(this.progressBar);
        setContainedBinding(this.toolbarBackArrow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates each child as well, so that a full refresh also reaches the included
        // layouts.
        errorState.invalidateAll();
        noNetworkState.invalidateAll();
        progressBar.invalidateAll();
        toolbarBackArrow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if any child is dirty, even when the parent's own flag is clear.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (noNetworkState.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBackArrow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings after the parent clears its flag.
        executeBindingsOn(errorState);
        executeBindingsOn(noNetworkState);
        executeBindingsOn(progressBar);
        executeBindingsOn(toolbarBackArrow);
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
