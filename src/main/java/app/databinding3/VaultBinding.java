/*
 * Binds a screen to ShimmerListBinding2. Its root ConstraintLayout holds a ShimmerFrameLayout
 * containing an included layout, plus a NestedScrollView and two RecyclerViews. The included
 * layout is a child binding, headerBinding, linked in the constructor and forwarded every
 * lifecycle call: invalidation, the bind pass after the local flag is cleared, and the pending
 * check. The local dirty value is 2, which leaves bit 0 for the single local field declared to the
 * super constructor.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.R;

public class VaultBinding extends ShimmerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Sized 6 to match the binding count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Unlike its siblings, this include's parent is index 1, the shimmer layout, not the root.
        // Its binding lands in slot 2.
        includes.setIncludes(1, new String[]{"shimmer_vault_fragment"}, new int[]{2}, new int[]{R.layout.shimmer_vault_fragment});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pageBodyNSV, 3);
        viewsWithIds.put(R.id.vault_items_recycler_view, 4);
        viewsWithIds.put(R.id.vaultItemsRecyclerView2, 5);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public VaultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VaultBinding.includes, VaultBinding.viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags, outside the lock, so a child with pending work keeps this
        // binding reported as pending.
        if(this.headerBinding.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 2;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    private VaultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: the child binding from slot 2, then the scroll view in slot 3, the
        // shimmer layout in slot 1 and the lists in slots 4 and 5.
        super(bindingComponent, root, 1, ((BaseEmptyBinding)bindings[2]), ((NestedScrollView)bindings[3]), ((ShimmerFrameLayout)bindings[1]), ((RecyclerView)bindings[4]), ((RecyclerView)bindings[5]));
        this.setContainedBinding(this.headerBinding);
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        // The shimmer layout holds the include and is not in the id map. Its mapping tag is
        // cleared here, like the root's.
        this.shimmerLayout.setTag(null);
        this.setRootTag(root);
        // headerBinding is assigned by the super call, so invalidateAll can forward to it here.
        this.invalidateAll();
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
