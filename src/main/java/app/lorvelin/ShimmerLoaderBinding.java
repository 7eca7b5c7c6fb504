/*
 * Binds a loading layout whose ShimmerFrameLayout contains an included placeholder layout with its
 * own binding. mapBindings fills six slots: the root at 0, the shimmer frame at 1, three id-mapped
 * views at 2, 3 and 5, and the included binding at 4. Each invalidate, pending check and execute
 * is forwarded to the included binding, so the child rebinds together with this one.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.tb_super.R;

public class ShimmerLoaderBinding extends ShimmerLoaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        // Six slots in total; the include table tells mapBindings which layout to bind as a child
        // binding and which slot receives it.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts = includes;
        // the shimmer placeholder layout is included inside the ShimmerFrameLayout at index 1
        includes.setIncludes(1, new String[]{"shimmer_super_purchased_practice"}, new int[]{4}, new int[]{R.layout.shimmer_super_purchased_practice});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.include_loader, 2);
        sparseIntArray.put(R.id.empty_view, 3);
        // Slot 4 is absent here because the included binding fills it.
        sparseIntArray.put(R.id.parentRecyclerView, 5);
    }

    public ShimmerLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the included binding's pending work right after this one's, which keeps the child
        // in step.
        ViewDataBinding.executeBindingsOn(this.practiceLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released: this binding may be clean while the included one
        // still has pending work.
        if (this.practiceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending work; the child is invalidated as well so that both
            // rebind.
            this.dirtyFlags = 2L;
        }
        this.practiceLayout.invalidateAll();
        requestRebind();
    }

    private ShimmerLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The practice binding comes from slot 4, which mapBindings built from the include table,
        // and the shimmer frame comes from slot 1.
        super(bindingComponent, view, 1, (View) boundViews[3], (View) boundViews[2], (ShimmerPracticeBindingBase) boundViews[4], (RecyclerView) boundViews[5], (ShimmerFrameLayout) boundViews[1]);
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.practiceLayout);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        // The shimmer frame is slot 1 but not in the id table, so its tag is cleared along with
        // the root's.
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
