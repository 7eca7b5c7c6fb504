/*
 * Binds a course search screen whose ConstraintLayout root holds a TabLayout, a ViewPager2, a
 * frame layout, two plain views and two included layouts. The public constructor has mapBindings
 * fill an eight-slot array from the static include and id tables. The private constructor hands
 * those slots to the superclass, clears tags, registers both includes and invalidates. No data is
 * written to any view: executeBindings clears this binding's flags and runs the two includes, and
 * hasPendingBindings also reports work still pending in either include.
 */
package app.databinding3;

import study.databinding.AbstractTitleSubtitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.study_module.R;

public class CourseSearchBinding2 extends TabPagerBinding2 {
    /**
     * Include table for the root view (slot 0): the two named layouts land in slots 3 and 4, which
     * the private constructor casts to ButtonCardBaseBinding and AbstractTitleSubtitleBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4, and
     * executeBindings resets it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout root;

    static {
        // Size 8 matches slots 0 to 7; slot 1, the frame layout, is in neither table.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_no_search_result_study_module", "include_item_next_activity"},
                new int[]{3, 4},
                new int[]{R.layout.include_no_search_result_study_module,
                com.dornerio.tbapp.R.layout.include_item_next_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.includeNetworkStates, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.searchResult, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.courseSearchTl, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.courseSearchVp, 7);
    }

    public CourseSearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the includes bind, so an invalidateAll arriving
        // mid-pass sets a fresh bit and the binding stays pending.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(bottomBar);
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in either include keeps this binding pending even
        // when its own flags are zero.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks this binding and both includes dirty, then requests one rebind that covers
                // all three.
                mDirtyFlags = 0x4L;
        }
        bottomBar.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    private CourseSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the local field count given to the superclass; onFieldChange still
        // answers false for every field.
        super(bindingComponent, root, 2, (FrameLayout) bindings[1], (TabLayout) bindings[6],
                (ViewPager2) bindings[7], (View) bindings[2], (ButtonCardBaseBinding) bindings[4],
                (AbstractTitleSubtitleBinding) bindings[3], (ConstraintLayout) bindings[5]);
        this.frameLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registering each include as contained ties its rebinds to this binding's pass.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are handled, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
