/*
 * Builds a series dashboard from a root layout, a content area holding the included skill_book_now
 * layout, a footer holding three copies of one shimmer row layout, two RecyclerViews and a
 * ShimmerFrameLayout. No variables are bound; the class runs, checks and invalidates its four
 * child bindings alongside its own flag. Construction assigns every child before invalidateAll,
 * which needs all of them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classes.bindings.BaseSimpleClassCardBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.select.R;

public class SeriesDashboardBinding extends SeriesDashboardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Ten slots: skill_book_now is included into the view at index 1 as index 3, and the three
        // shimmer rows into index 2 as indices 4 to 6; viewIds place the two lists and the shimmer
        // container at 7 to 9.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"skill_book_now"}, new int[]{3}, new int[]{R.layout.skill_book_now});
        includes.setIncludes(2, new String[]{"shimmer_row_series_dashboard", "shimmer_row_series_dashboard", "shimmer_row_series_dashboard"}, new int[]{4, 5, 6}, new int[]{com.dornerio.tbapp.masterclass.R.layout.shimmer_row_series_dashboard, com.dornerio.tbapp.masterclass.R.layout.shimmer_row_series_dashboard, com.dornerio.tbapp.masterclass.R.layout.shimmer_row_series_dashboard});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.categoryRv, 7);
        viewIds.put(R.id.programRv, 8);
        viewIds.put(R.id.shimmer_upcoming, 9);
    }

    private final ConstraintLayout rootLayout;
    private final LinearLayout footerLayout;
    /**
     * Three bindings of the same shimmer row layout, held separately so each is run and checked on
     * its own.
     */
    private final BaseSimpleClassCardBinding shimmerRow1;
    private final BaseSimpleClassCardBinding shimmerRow2;
    private final BaseSimpleClassCardBinding shimmerRow3;

    private long dirtyFlags = -1;

    public SeriesDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(skillBookNow);
        ViewDataBinding.executeBindingsOn(shimmerRow1);
        ViewDataBinding.executeBindingsOn(shimmerRow2);
        ViewDataBinding.executeBindingsOn(shimmerRow3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checking stops at the first source with pending work: own flag first, then skillBookNow,
        // then the rows in order.
        if (skillBookNow.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow1.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 of this binding's flags; each child is also invalidated so the next pass
            // refreshes the whole tree, and requestRebind comes last so the scheduled pass finds
            // every child marked.
            dirtyFlags = 2;
        }
        skillBookNow.invalidateAll();
        shimmerRow1.invalidateAll();
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        requestRebind();
    }

    private SeriesDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1; the base receives the lists, the skillBookNow binding, the
        // content layout and the shimmer container, and setContainedBinding then routes
        // skillBookNow's rebind requests through this binding.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[7]
                , (ActionCardBaseBinding) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (ShimmerFrameLayout) bindings[9]
        );
        setContainedBinding(skillBookNow);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.shimmerRow1 = (BaseSimpleClassCardBinding) bindings[4];
        setContainedBinding(this.shimmerRow1);
        this.shimmerRow2 = (BaseSimpleClassCardBinding) bindings[5];
        setContainedBinding(this.shimmerRow2);
        this.shimmerRow3 = (BaseSimpleClassCardBinding) bindings[6];
        setContainedBinding(this.shimmerRow3);
        // invalidateAll touches all four children, so it must stay after shimmerRow3 is assigned;
        // calling it earlier would dereference a null row.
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
