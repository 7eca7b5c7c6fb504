/*
 * Binds a layout whose root ConstraintLayout holds a view at loading_layout, a RecyclerView and
 * two included child bindings, and declares no variables of its own. mapBindings fills a five-slot
 * array from the static tables. The private constructor casts those slots into ListBinding's
 * constructor, links the toolbar and bindingHost children and marks everything dirty.
 * executeBindings, hasPendingBindings and invalidateAll then act on this binding's own flag and
 * forward to both children.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.ProgressBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class LoadingBindingImpl extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // the empty state and progress bar layouts are included as child bindings
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under slot 0, the root, and land in slots 2 and 3 in the order their
        // layout names and resource ids are listed.
        sIncludes.setIncludes(0, new String[]{"layout_attempted_live_tests_empty_state", "progress_bar"}, new int[]{2, 3},
                new int[]{R.layout.layout_attempted_live_tests_empty_state, com.dornerio.tbapp.ui.R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.testlist_rv, 4);
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(bindingHost);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flag
        // is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bindingHost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Children are invalidated too, so a full rebind also refreshes the included layouts.
        toolbar.invalidateAll();
        bindingHost.invalidateAll();
        requestRebind();
    }

    private LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 2, then slots 2, 1, 3 and 4 in the order ListBinding's
        // constructor declares them. A slot holding the wrong type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 2
                , (EmptyStateBase) bindings[2]
                , (View) bindings[1]
                , (ProgressBinding) bindings[3]
                , (RecyclerView) bindings[4]
        );
        setContainedBinding(toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(bindingHost);
        setRootTag(root);
        invalidateAll();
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
