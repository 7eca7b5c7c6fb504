/*
 * Maps an eight-slot screen into ManyViewsBinding. Slot 0 is the ConstraintLayout root, slots 1 to
 * 4 are four included layouts, and slots 5 to 7 are a RecyclerView, a ConstraintLayout and a
 * MaterialButton found by id. The four includes are registered as contained, and invalidateAll,
 * hasPendingBindings and executeBindings each hand the same call to navBar, tabsView, footer and
 * pagerView. As a result the screen and its includes rebind as one unit. No variables are
 * declared.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class SelectCourseBinding2 extends ManyViewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three arrays pair up by position: each include name gets a slot index and a layout.
        // Adding an include means extending all three arrays and raising the slot count of 8 in
        // both places together.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0,
            new String[] {"empty_state_no_network", "empty_state_error", "progress_bar", "include_expired_select_course_bottom_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.empty_state_no_network,
                         R.layout.empty_state_error,
                         R.layout.progress_bar,
                         R.layout.include_expired_select_course_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.select_course_video_fragment_rv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.bottom_cl, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.know_more_btn, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout16;

    public SelectCourseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectCourseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four included bindings are cast to their binding types here. A layout at one of
        // those slots whose binding has a different type fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (app.layouts.EmptyStateBinding) bindings[2]
            , (app.layouts.ExpiredCourseBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (app.layouts.RetryLayoutBinding) bindings[1]
            , (app.layouts.ProgressBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
            // Each include is registered as contained, so a rebind it requests on its own is
            // scheduled through this binding rather than independently.
            this.setContainedBinding(tabsView);
            this.setContainedBinding(pagerView);
        this.rootLayout16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout16.setTag(null);
            this.setContainedBinding(navBar);
            this.setContainedBinding(footer);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The only bit used is 0x10, which invalidateAll sets. A nonzero value is also what
     * hasPendingBindings checks first.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Each include runs its own pending bindings in this fixed order, within the same pass as
        // the parent.
        androidx.databinding.ViewDataBinding.executeBindingsOn(navBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(tabsView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
        androidx.databinding.ViewDataBinding.executeBindingsOn(pagerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first include that still has work. For example, if only footer is
        // dirty, the result is true after three checks.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        if (tabsView.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (pagerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The parent flag is set before the includes are invalidated, and a single
            // requestRebind then covers all of them.
            dirtyFlags = 0x10L;
        }
        navBar.invalidateAll();
        tabsView.invalidateAll();
        footer.invalidateAll();
        pagerView.invalidateAll();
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
