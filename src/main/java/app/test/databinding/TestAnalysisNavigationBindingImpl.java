/*
 * Binds a screen whose root DrawerLayout in slot 0 holds a ConstraintLayout in slot 1 with four
 * included layouts, a shadow view, a tab bar, a ViewPager2 and a fragment container, all mapped
 * once into a ten-slot array. The four included bindings are registered as contained and then
 * handled together: executeBindings runs each one's pending work, hasPendingBindings stops at the
 * first that has any, and invalidateAll invalidates all four before requesting a rebind. The
 * screen binds no variables or fields of its own.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.test.R;

public class TestAnalysisNavigationBindingImpl extends TestAnalysisNavigationBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All four includes are declared inside slot 1; their layout names pair by position with
        // slots 3, 4, 5 and 6 and with the layout ids, two of which come from
        // com.dornerio.tbapp.ui.R.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(
            1,
            new String[] {"include_asm_test_toolbar_layout", "empty_state_no_network", "empty_state_error", "item_test_instructions_shimmer_loading"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.include_asm_test_toolbar_layout, com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, R.layout.item_test_instructions_shimmer_loading});
        sViewsWithIds = new SparseIntArray();
        // The shadow view, tab layout, pager and fragment container are found by id and go into
        // slots 2, 7, 8 and 9.
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.test_tabs_tb, 7);
        sViewsWithIds.put(R.id.test_tab_vp, 8);
        sViewsWithIds.put(R.id.test_analysis_navigation_drawer_fragment, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TestAnalysisNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }
    private TestAnalysisNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 equals the number of includes; the casts pair slot 5 with
        // EmptyStateBinding, slot 4 with RetryLayoutBinding, slot 6 with ResultDetailsBinding and
        // slot 3 with TestHeaderBinding.
        super(bindingComponent, root, 4
            , (DrawerLayout) bindings[0]
            , (EmptyStateBinding) bindings[5]
            , (RetryLayoutBinding) bindings[4]
            , (ResultDetailsBinding) bindings[6]
            , (View) bindings[2]
            , (FragmentContainerView) bindings[9]
            , (ViewPager2) bindings[8]
            , (TabLayout) bindings[7]
            , (TestHeaderBinding) bindings[3]
            );
        // The drawer is the root; its tag and the inner layout's tag are both cleared after
        // mapping.
        this.drawerLayout.setTag(null);
        // Each include is registered before invalidateAll below, which invalidates all four.
        setContainedBinding(this.retryLayout);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.shimmerLoadingLayout);
        setContainedBinding(this.activeLayout);
        setContainedBinding(this.resultLayoutContainer);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each call does nothing when that child has no pending work, so running all four costs
        // little when only one changed.
        ViewDataBinding.executeBindingsOn(super.resultLayoutContainer);
        ViewDataBinding.executeBindingsOn(super.shimmerLoadingLayout);
        ViewDataBinding.executeBindingsOn(super.retryLayout);
        ViewDataBinding.executeBindingsOn(super.activeLayout);
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child that reports pending work, in the same order executeBindings
        // uses.
        if (super.resultLayoutContainer.hasPendingBindings()) {
            return true;
        }
        if (super.shimmerLoadingLayout.hasPendingBindings()) {
            return true;
        }
        if (super.retryLayout.hasPendingBindings()) {
            return true;
        }
        if (super.activeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 1 shifted left by the four local fields.
            mDirtyFlags = 16;
        }
        super.resultLayoutContainer.invalidateAll();
        super.shimmerLoadingLayout.invalidateAll();
        super.retryLayout.invalidateAll();
        super.activeLayout.invalidateAll();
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
