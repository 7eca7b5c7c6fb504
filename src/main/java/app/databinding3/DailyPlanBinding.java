/*
 * Connects fragment_daily_plan to ListHeaderFooterBinding. The included next-activity card becomes
 * the header binding, the views in slots 6 to 8 go to the base, and four network-state views are
 * kept as fields here. The constructor fills the base and then these fields, and registers the
 * header as a contained binding. Invalidation, the pending check and a rebind pass each cover this
 * binding first and then the header, so the card is never left stale after a rebind here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_daily_plan: the plan list framed by the resume card (the included
 * include_item_next_activity), an empty view and a footer, and the network-state views; no variables.
 */
public class DailyPlanBinding extends ListHeaderFooterBinding {
    /**
     * Nine slots: 0 is the root, 5 is the included card binding, and the other slots are views
     * with ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is a child of slot 0, the root, and its binding is placed in slot 5, which
        // is why the id table skips 5.
        sIncludes.setIncludes(0, new String[] {"include_item_next_activity"}, new int[] {5},
                new int[] {R.layout.include_item_next_activity});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 and 6 to 8; slot 5 belongs to the include.
        sViewsWithIds.put(R.id.empty_state_error_container, 1);
        sViewsWithIds.put(R.id.empty_state_no_network_container, 2);
        sViewsWithIds.put(R.id.progress_bar_container, 3);
        sViewsWithIds.put(R.id.retry, 4);
        sViewsWithIds.put(R.id.daily_plan_empty_view, 6);
        sViewsWithIds.put(R.id.daily_plan_rv, 7);
        sViewsWithIds.put(R.id.daily_plan_footer_view, 8);
    }
    /**
     * The four state views are fields of this class, not of the base, so code that uses them must
     * hold this type.
     */
    public final android.view.View emptyStateErrorContainer;
    public final android.view.View emptyStateNoNetworkContainer;
    public final android.view.View progressBarContainer;
    public final android.widget.TextView retry;
    private long mDirtyFlags = -1L;

    public DailyPlanBinding(DataBindingComponent bindingComponent, View root) {
        // Passes both tables, so views with ids and the include are all mapped in one walk of the
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DailyPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 8 go to the base as the header binding, the empty view, the RecyclerView and
        // the footer; the casts must match the base constructor's parameter types.
        super(bindingComponent, root, 0, (ButtonCardBaseBinding) bindings[5], (android.view.View) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.view.View) bindings[8]);
        this.emptyStateErrorContainer = (android.view.View) bindings[1];
        this.emptyStateNoNetworkContainer = (android.view.View) bindings[2];
        this.progressBarContainer = (android.view.View) bindings[3];
        this.retry = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Makes the header a child of this binding, so it is rebound together with the plan list.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the header outside the lock, so its own locking never nests inside this one.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked only when this flag is clear, so the method reports a pending
        // rebind while either binding is dirty.
        return headerBinding.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings during this pass, so both bindings finish together.
        executeBindingsOn(headerBinding);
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
