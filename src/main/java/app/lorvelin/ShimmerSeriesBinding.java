/*
 * Binds a placeholder layout: a root with a recycler, a shimmer frame, and a linear layout holding
 * three included rows, each row its own nested binding. The public constructor maps seven slots;
 * the private constructor stores the rows and registers each as a contained binding. Rebinding,
 * pending checks and invalidation pass through to the three rows, always in the order one, two,
 * three.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.masterclass.R;

public class ShimmerSeriesBinding extends AbstractShimmerListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside slot 1, the linear layout, and fill slots 2, 3 and 4, all from
        // the same row layout; adding a row means a new slot and shifted id slots below.
        includes.setIncludes(1, new String[]{ "shimmer_row_series_dashboard", "shimmer_row_series_dashboard", "shimmer_row_series_dashboard"}, new int[]{2, 3, 4}, new int[]{R.layout.shimmer_row_series_dashboard, R.layout.shimmer_row_series_dashboard, R.layout.shimmer_row_series_dashboard});
        viewIdMap = new SparseIntArray();
        // Ids start at slot 5 because slots 0 to 4 hold the root, the row container and the three
        // rows.
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.recycler, 5);
        viewIdMap.put(com.dornerio.tbapp.tb_super.R.id.shimmer_upcoming, 6);
    }
    // views
    private final ConstraintLayout root;
    /**
     * Kept to clear its tag; it is also the parent in which mapBindings looks for the three
     * includes.
     */
    private final LinearLayout secondRow;
    private final app.classes.bindings.BaseSimpleClassCardBinding shimmerRowOne;
    private final app.classes.bindings.BaseSimpleClassCardBinding shimmerRowThree;
    private final app.classes.bindings.BaseSimpleClassCardBinding shimmerRowTwo;

    private long dirtyFlags = -1L;

    public ShimmerSeriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Each row binding runs after this binding's flags are reset, so one parent rebind also
        // clears all three rows.
        ViewDataBinding.executeBindingsOn(shimmerRowOne);
        ViewDataBinding.executeBindingsOn(shimmerRowTwo);
        ViewDataBinding.executeBindingsOn(shimmerRowThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any single row still pending makes the whole binding pending; the first pending row ends
        // the checks.
        if (shimmerRowOne.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowTwo.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        shimmerRowOne.invalidateAll();
        shimmerRowTwo.invalidateAll();
        shimmerRowThree.invalidateAll();
        requestRebind();
    }

    private ShimmerSeriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5], (ShimmerFrameLayout) bindings[6]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.secondRow = (LinearLayout) bindings[1];
        this.secondRow.setTag(null);
        this.shimmerRowOne = (app.classes.bindings.BaseSimpleClassCardBinding) bindings[2];
        // Registered right after assignment, so the row's rebinds go through this binding.
        this.setContainedBinding(shimmerRowOne);
        this.shimmerRowTwo = (app.classes.bindings.BaseSimpleClassCardBinding) bindings[3];
        this.setContainedBinding(shimmerRowTwo);
        this.shimmerRowThree = (app.classes.bindings.BaseSimpleClassCardBinding) bindings[4];
        this.setContainedBinding(shimmerRowThree);
        // Uses the View parameter, which shadows the root field set from slot 0.
        setRootTag(root);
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
