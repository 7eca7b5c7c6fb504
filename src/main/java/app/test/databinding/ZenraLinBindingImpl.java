/*
 * Builds a ZenraLinBinding for the search screen, with two included layouts. mapBindings fills a
 * six-slot array and creates child bindings for the includes listed in sIncludes. The constructor
 * registers those children, so invalidateAll, hasPendingBindings and executeBindings each pass on
 * to resultCardInclude and noResultInclude as well as this binding's own dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.test.R;

public class ZenraLinBindingImpl extends ZenraLinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;

    static {
        // 6 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes placed directly under the view in slot 0 are bound with their layouts into
        // slots 2 and 3; the three arrays are matched by position, so pyp_search_result_card goes
        // to slot 2.
        sIncludes.setIncludes(0, new String[] {"pyp_search_result_card", "pyp_search_no_result"},
            new int[] {2, 3},
            new int[] { R.layout.pyp_search_result_card, R.layout.pyp_search_no_result});
        // These ids are the plain views; include_loading in slot 1 is not in sIncludes, so it is
        // mapped as a View without a binding.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.include_loading, 1);
        sViewIds.put(R.id.pyp_search_box, 4);
        sViewIds.put(R.id.search_term_rv, 5);
    }

    private final ConstraintLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public ZenraLinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers the root in slot 0 through search_term_rv in slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private ZenraLinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the no-result binding but is the second argument, while slot 2, the result
        // card, is the fourth; the casts must match the layouts listed in sIncludes.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (TwoTextBinding) bindings[3]
            , (SearchView) bindings[4]
            , (DualListBaseBinding) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registers each include binding as a child of this one, so a rebind requested by either
        // include is handled through this binding.
        setContainedBinding(this.noResultInclude);
        setContainedBinding(this.resultCardInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run after this binding's own flag is cleared, result card first and then
        // the no-result layout.
        ViewDataBinding.executeBindingsOn(resultCardInclude);
        ViewDataBinding.executeBindingsOn(noResultInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either child still has work pending, even when this binding's own flag
        // is 0.
        if (resultCardInclude.hasPendingBindings()) {
            return true;
        }
        if (noResultInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4L is binary 100, so only bit 2 is set; any nonzero value counts as pending.
            mDirtyFlags = 4L;
        }
        // Both children are invalidated before requestRebind, so the next pass rebinds all three
        // bindings.
        resultCardInclude.invalidateAll();
        noResultInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
