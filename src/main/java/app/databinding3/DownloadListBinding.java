/*
 * Binds a LinearLayout that contains one included layout. mapBindings builds the child binding
 * into slot 2, and the constructor registers it as contained. Each step of the rebind cycle first
 * acts on this binding's own mDirtyFlags and then forwards to emptyState. Those steps are
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class DownloadListBinding extends RecyclerEmptyStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the bindings array. setIncludes(0, …) says the include sits under the
        // view in slot 0 (the root) and its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"purchased_course_dashboard_loading_items"}
            , new int[] {2}
            , new int[] { R.layout.purchased_course_dashboard_loading_items});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        // Slot 2 is left out because the include fills it.
        sViewsWithIds.put(R.id.download_list_rv, 3);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public DownloadListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DownloadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. Slot 2 must hold a
        // SingleChildBinding, or the cast throws.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (SingleChildBinding) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Registers the included binding as a child of this one, using the emptyState field that
        // super has just assigned from slot 2.
        setContainedBinding(this.emptyState);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings are run after this binding's own flag is cleared.
        executeBindingsOn(emptyState);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1; any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so a single rebind pass refreshes both.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (emptyState.hasPendingBindings()) {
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
