/*
 * Exposes the views of a layout as typed references and binds no data to them. The layout's root
 * is a ConstraintLayout holding a loading view, a SwipeRefreshLayout and a RecyclerView. The
 * public constructor has mapBindings walk the inflated tree into a four-slot array, and the
 * private constructor casts those slots into the superclass. dirtyFlags marks a pending rebind:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class BlogDrariRoBinding extends BlogDrariRoBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot mapBindings fills with the view of that id; slot 0 holds
        // the root, so the ids use 1 to 3.
        sViewsWithIds.put(R.id.loading_items, 1);
        sViewsWithIds.put(R.id.pull_to_refresh_container, 2);
        sViewsWithIds.put(R.id.blog_drariro_recyclerview, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * Starts at -1, with every bit set, so the binding reports pending work even before
         * invalidateAll runs.
         */
        private long dirtyFlags = -1;

    public BlogDrariRoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array size 4 is the root slot plus the three ids above; a smaller size would leave
        // no slot for the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
        private BlogDrariRoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor's parameters, not slot order; a local
        // field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
