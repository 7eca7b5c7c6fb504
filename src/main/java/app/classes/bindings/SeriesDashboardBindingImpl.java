/*
 * Builds a SeriesDashboardBinding from an inflated dashboard by collecting 26 slots: the root,
 * three inner layouts, eight included bindings and fourteen views mapped by id. The private
 * constructor casts the public slots into the base fields and keeps the inner layouts and six
 * shimmer-row bindings in private fields. It registers every included binding as contained. The
 * three binding methods walk all eight included bindings: invalidateAll marks them,
 * hasPendingBindings polls them and executeBindings runs them, with no variables or observed
 * fields of their own.
 */
package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layouts.RetryLayoutBinding;

public class SeriesDashboardBindingImpl extends SeriesDashboardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes are declared per parent slot. Under the root, slot 0, the no-classes and
        // no-network layouts go to slots 5 and 12. Names, slots and layout ids are matched by
        // position across the three arrays.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(
            0, new String[] {"layout_no_classes", "empty_state_no_network"},
            new int[] {5, 12},
            new int[] {com.dornerio.tbapp.masterclass.R.layout.layout_no_classes, com.dornerio.tbapp.ui.R.layout.empty_state_no_network});
        // Under slot 1, the content layout, three copies of the same shimmer-row layout fill slots
        // 6, 7 and 8, and each becomes its own binding.
        sIncludes.setIncludes(
            1, new String[] {"shimmer_row_series_dashboard", "shimmer_row_series_dashboard", "shimmer_row_series_dashboard"},
            new int[] {6, 7, 8},
            new int[] {com.dornerio.tbapp.masterclass.R.layout.shimmer_row_series_dashboard, com.dornerio.tbapp.masterclass.R.layout.shimmer_row_series_dashboard, com.dornerio.tbapp.masterclass.R.layout.shimmer_row_series_dashboard});
        // Under slot 2, the inner layout, three ongoing-series shimmer rows fill slots 9 to 11.
        sIncludes.setIncludes(
            2, new String[] {"shimmer_row_ongoing_series", "shimmer_row_ongoing_series", "shimmer_row_ongoing_series"},
            new int[] {9, 10, 11},
            new int[] {com.dornerio.tbapp.masterclass.R.layout.shimmer_row_ongoing_series, com.dornerio.tbapp.masterclass.R.layout.shimmer_row_ongoing_series, com.dornerio.tbapp.masterclass.R.layout.shimmer_row_ongoing_series});
        // Slots 1 to 3 are not listed here; they are the layouts whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.toolbar, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.recycler_category, 13);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_upcoming, 14);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_upcoming_label, 15);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.recycler_upcoming, 16);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.shimmer_upcoming, 17);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_ongoing, 18);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.recycler_ongoing, 19);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_view_more, 20);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.progress_more, 21);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.shimmer_ongoing, 22);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_past, 23);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.recycler_past, 24);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.shimmer_past, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    /**
     * Slots 6 to 8, one binding per shimmer-row include; they are invalidated, polled and executed
     * with the other children.
     */
    private final BaseSimpleClassCardBinding dashboardShimmerRow1;
    private final BaseSimpleClassCardBinding dashboardShimmerRow2;
    private final BaseSimpleClassCardBinding dashboardShimmerRow3;
    private final android.widget.LinearLayout innerLayout;
    /**
     * Slots 9 to 11, the ongoing-series shimmer rows.
     */
    private final BaseSeriesImageBinding ongoingShimmerRow1;
    private final BaseSeriesImageBinding ongoingShimmerRow2;
    private final BaseSeriesImageBinding ongoingShimmerRow3;
    private final android.widget.LinearLayout footerLayout;

    public SeriesDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 must equal the IncludedLayouts size and be greater than every slot index in both
        // tables, the highest being 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SeriesDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example, the ongoing
        // section uses layout 18, list 19 and shimmer 22; past uses 23, 24 and 25; upcoming uses
        // 14, 16 and 17.
        super(bindingComponent, root, 2
            , (SeriesItemBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (RetryLayoutBinding) bindings[12]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // Each registration follows the assignment of its field; an earlier call would pass null.
        setContainedBinding(this.layoutNoClasses);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dashboardShimmerRow1 = (BaseSimpleClassCardBinding) bindings[6];
        setContainedBinding(this.dashboardShimmerRow1);
        this.dashboardShimmerRow2 = (BaseSimpleClassCardBinding) bindings[7];
        setContainedBinding(this.dashboardShimmerRow2);
        this.dashboardShimmerRow3 = (BaseSimpleClassCardBinding) bindings[8];
        setContainedBinding(this.dashboardShimmerRow3);
        this.innerLayout = (android.widget.LinearLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.ongoingShimmerRow1 = (BaseSeriesImageBinding) bindings[9];
        setContainedBinding(this.ongoingShimmerRow1);
        this.ongoingShimmerRow2 = (BaseSeriesImageBinding) bindings[10];
        setContainedBinding(this.ongoingShimmerRow2);
        this.ongoingShimmerRow3 = (BaseSeriesImageBinding) bindings[11];
        setContainedBinding(this.ongoingShimmerRow3);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        setContainedBinding(this.emptyStateBinding);
        setRootTag(root);
        // Called last, once every field is set, because it calls invalidateAll on all eight
        // included bindings.
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Flags are cleared under the same lock invalidateAll uses and before the children run. An
        // invalidation that arrives during the child calls therefore stays set for the next pass.
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(layoutNoClasses);
        ViewDataBinding.executeBindingsOn(dashboardShimmerRow1);
        ViewDataBinding.executeBindingsOn(dashboardShimmerRow2);
        ViewDataBinding.executeBindingsOn(dashboardShimmerRow3);
        ViewDataBinding.executeBindingsOn(ongoingShimmerRow1);
        ViewDataBinding.executeBindingsOn(ongoingShimmerRow2);
        ViewDataBinding.executeBindingsOn(ongoingShimmerRow3);
        ViewDataBinding.executeBindingsOn(emptyStateBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are polled in declaration order, and the first pending one ends the check. The
        // lock is already released, so these calls do not hold this binding's lock.
        if (layoutNoClasses.hasPendingBindings()) {
            return true;
        }
        if (dashboardShimmerRow1.hasPendingBindings()) {
            return true;
        }
        if (dashboardShimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (dashboardShimmerRow3.hasPendingBindings()) {
            return true;
        }
        if (ongoingShimmerRow1.hasPendingBindings()) {
            return true;
        }
        if (ongoingShimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (ongoingShimmerRow3.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever flags were set with the single bit 0x4, then invalidates all eight
            // children before scheduling one rebind.
            dirtyFlags = 0x4L;
        }
        layoutNoClasses.invalidateAll();
        dashboardShimmerRow1.invalidateAll();
        dashboardShimmerRow2.invalidateAll();
        dashboardShimmerRow3.invalidateAll();
        ongoingShimmerRow1.invalidateAll();
        ongoingShimmerRow2.invalidateAll();
        ongoingShimmerRow3.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind.
        return false;
    }
}
