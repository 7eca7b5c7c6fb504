/*
 * Connects layout fragment_super_help to code. mapBindings fills a five-slot array with the root,
 * the help RecyclerView, the loading view and, in slots 3 and 4, the bindings of the two included
 * state layouts. The constructor makes both included bindings children of this one, and
 * invalidateAll, hasPendingBindings and executeBindings each pass on to them after handling this
 * binding's own dirty flag.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_super_help: the help list, its loading view and the included
 * no-network (empty_state_no_network) and error (empty_state_error) states that SuperHelpFragment
 * switches between; no variables.
 */
public class FragmentSuperHelpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both includes sit directly in the root (index 0); their names, slots 3 and 4, and layout
        // resources are matched by position across the three arrays.
        sIncludes.setIncludes(0, new String[] {"empty_state_no_network", "empty_state_error"}, new int[] {3, 4}, new int[] {R.layout.empty_state_no_network, R.layout.empty_state_error});
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_state, 2);
    }

    public final RecyclerView recyclerView;
    public final View loadingState;
    public final RetryLayoutBinding noNetworkState;
    public final EmptyStateBinding errorState;

    private long mDirtyFlags = -1L;

    public FragmentSuperHelpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSuperHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.loadingState = (View) bindings[2];
        // Slot 3 is the no-network include's RetryLayoutBinding and slot 4 is the error include's
        // EmptyStateBinding, matching the order of the setIncludes arrays.
        this.noNetworkState = (RetryLayoutBinding) bindings[3];
        this.errorState = (EmptyStateBinding) bindings[4];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.noNetworkState);
        setContainedBinding(this.errorState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Both included bindings are invalidated too, so a full rebind also refreshes the two
        // state layouts.
        noNetworkState.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding or either included one still has work; the included bindings are
        // checked only when this flag is 0.
        return noNetworkState.hasPendingBindings() || errorState.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the included bindings in declaration order after this binding's flag is
        // cleared.
        executeBindingsOn(noNetworkState);
        executeBindingsOn(errorState);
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
