/*
 * Concrete data binding for a test series landing screen built on CourseDetailBinding3.
 * mapBindings walks the root into an eighteen-slot array. Tagged views, three included child
 * layouts and twelve views found by id each land in a fixed slot, and the private constructor
 * casts each slot to the type the base class expects. The three child bindings are linked with
 * setContainedBinding, and invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's dirty flag and then forward to all three children. The layout declares no variables
 * and observes no fields, so executing bindings only refreshes the children.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

@SuppressWarnings("unchecked")
public class TestSeriesLandingBinding extends CourseDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 18 matches the slot count given to mapBindings. setIncludes takes the parent slot,
        // the layout names, the target slots and the layout ids. For example, the view in slot 0
        // includes include_pass_buy_layout, whose binding fills slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
                0,
                new String[] {"include_pass_buy_layout"},
                new int[] {6},
                new int[] {R.layout.include_pass_buy_layout});
        // Two of the three included layouts are resolved from the test series module's R class
        // rather than the app's, so those layout ids must exist in that module.
        sIncludes.setIncludes(
                1,
                new String[] {"test_series_appbar_state0"},
                new int[] {4},
                new int[] {com.dornerio.tbapp.base_test_series_module.R.layout.test_series_appbar_state0});
        sIncludes.setIncludes(
                2,
                new String[] {"test_series_summary_view"},
                new int[] {5},
                new int[] {com.dornerio.tbapp.base_test_series_module.R.layout.test_series_summary_view});
        // Views located by id get fixed slots 3 and 7 to 17. That leaves slots 0 to 2 for tagged
        // views and 4 to 6 for the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tests_not_prepared_include, 3);
        sViewsWithIds.put(R.id.test_series_landing_scrollview, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.appbar_ll, 9);
        sViewsWithIds.put(R.id.composeView, 10);
        sViewsWithIds.put(R.id.test_series_tl, 11);
        sViewsWithIds.put(R.id.test_series_vp, 12);
        sViewsWithIds.put(R.id.customerGlu_entry_point, 13);
        sViewsWithIds.put(R.id.unLockTestSeriesButton, 14);
        sViewsWithIds.put(R.id.upgrade_to_pass_pro_btn, 15);
        sViewsWithIds.put(R.id.enroll_in_test_series_button, 16);
        sViewsWithIds.put(R.id.upgrade_to_zaltetia_btn, 17);
    }
    private long mDirtyFlags = -1L;

    public TestSeriesLandingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TestSeriesLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one observed field per included binding, which gives the invalidate-all bit
        // 0x8. Every cast must agree with what mapBindings placed in that slot, or construction
        // throws a ClassCastException; slot 3, for instance, is taken only as a plain View.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.compose.ui.platform.ComposeView) bindings[10]
                , (androidx.compose.ui.platform.ComposeView) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (ButtonInfoBinding) bindings[6]
                , (app.testseries.binding.ProgressBinding) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (app.testseries.binding.ToolbarBaseBinding) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[11]
                , (androidx.viewpager2.widget.ViewPager2) bindings[12]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                );
        // Clears the binding marker tags on the three tagged views now that mapping is done.
        this.coordinatorLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Once linked, a rebind requested by any of the three children is routed through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.tabBinding);
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // All three children are invalidated before requestRebind, so the one scheduled pass picks
        // them up as well.
        contentBinding.invalidateAll();
        tabBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first child that still has pending work makes this return true. The later children
        // are not asked.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run immediately, in the same order used by invalidateAll.
        executeBindingsOn(contentBinding);
        executeBindingsOn(tabBinding);
        executeBindingsOn(toolbarBinding);
    }

    /**
     * No variables exist in this layout, so every variable id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no observed change ever schedules a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
