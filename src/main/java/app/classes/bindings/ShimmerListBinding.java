package app.classes.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.masterclass.R;

/**
 * Binding for a recycler list with a shimmer placeholder made of three included placeholder rows.
 */
public class ShimmerListBinding extends ShimmerListBaseBinding{

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    /**
     * The three row bindings are private; they are driven only through this binding's invalidate,
     * execute and pending methods.
     */
    private final BaseSimpleClassCardBinding shimmerRowFirst;
    private final BaseSimpleClassCardBinding shimmerRowSecond;
    private final BaseSimpleClassCardBinding shimmerRowThird;
    private final LinearLayout linearLayout;

    private long dirtyFlags = -1L;

    public ShimmerListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers the root, the linear layout, three included rows and two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ShimmerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler and shimmer sit at 5 and 6, after the include slots 2 to 4.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[5],
                (ShimmerFrameLayout) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The linear layout at index 1 hosts the included rows and has no viewIds entry.
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.shimmerRowFirst = (BaseSimpleClassCardBinding) bindings[2];
        // Each row is registered as a child so it shares this binding's lifecycle owner.
        setContainedBinding(this.shimmerRowFirst);
        this.shimmerRowSecond = (BaseSimpleClassCardBinding) bindings[3];
        setContainedBinding(this.shimmerRowSecond);
        this.shimmerRowThird = (BaseSimpleClassCardBinding) bindings[4];
        setContainedBinding(this.shimmerRowThird);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // All three includes go into slot 1, the linear layout, and reuse one layout resource with
        // different indices.
        includes.setIncludes(1,
                new String[]{"shimmer_row_series_dashboard",
                        "shimmer_row_series_dashboard",
                        "shimmer_row_series_dashboard"},

                new int[]{2,3,4},

                new int[]{R.layout.shimmer_row_series_dashboard,
                        R.layout.shimmer_row_series_dashboard,
                        R.layout.shimmer_row_series_dashboard});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler, 5);
        viewIds.put(R.id.shimmer_upcoming, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            this.dirtyFlags = 0;
        }

        // Each row is executed after the parent's flag is cleared; skipping one leaves that row's
        // bindings pending.
        ViewDataBinding.executeBindingsOn(shimmerRowFirst);
        ViewDataBinding.executeBindingsOn(shimmerRowSecond);
        ViewDataBinding.executeBindingsOn(shimmerRowThird);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0) return true;
        }

        // Any row with pending work keeps the whole list reported as pending.
        if(shimmerRowFirst.hasPendingBindings()) return true;
        if(shimmerRowSecond.hasPendingBindings()) return true;
        if(shimmerRowThird.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        // All three rows are invalidated before the rebind is requested, so a single pass
        // refreshes them.
        shimmerRowFirst.invalidateAll();
        shimmerRowSecond.invalidateAll();
        shimmerRowThird.invalidateAll();

        requestRebind();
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
