/*
 * Builds a ClassesListBinding from an inflated root. A static table tells the library which slots
 * of the view tree hold included layouts and which view ids to capture. The public constructor
 * collects the views into a seven-slot array, and the private constructor casts each slot into a
 * field. No variables or expressions are bound, so rebinding only clears a dirty bit and forwards
 * to the two included bindings.
 */
package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layouts.RetryLayoutBinding;

public class ClassesListBindingImpl extends ClassesListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the array size passed to mapBindings. Includes directly under slot 0,
        // the root, land in slots 3 and 4, matched by position with the layout names and resource
        // ids.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"layout_no_classes", "empty_state_no_network"},
            new int[] {3, 4},
            new int[] {com.dornerio.tbapp.masterclass.R.layout.layout_no_classes, com.dornerio.tbapp.ui.R.layout.empty_state_no_network});
        // Maps view ids to slots. Slot 1 is not listed; it is the shimmer view, whose tag the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.toolbar, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.recycler_category, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.recycler_lesson, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ClassesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot array must exist before super() runs, so the mapping happens in this argument
        // and the result goes to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClassesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (SeriesItemBinding) bindings[3]
            , (RetryLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Registering the included binding lets invalidation and execution reach it.
        setContainedBinding(this.layoutNoClasses);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyStateNoNetwork);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(layoutNoClasses);
        ViewDataBinding.executeBindingsOn(emptyStateNoNetwork);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoClasses.hasPendingBindings()) {
            return true;
        }
        if (emptyStateNoNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the bit 0x4, replacing the all-ones start value. It then invalidates both
            // included bindings and schedules one executeBindings.
            dirtyFlags = 0x4L;
        }
        layoutNoClasses.invalidateAll();
        emptyStateNoNetwork.invalidateAll();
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
