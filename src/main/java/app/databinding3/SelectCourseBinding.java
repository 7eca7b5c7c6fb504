/*
 * Binds a screen made of a RecyclerView, a bottom ConstraintLayout with a button, and four
 * included layouts. It keeps no variables of its own. Construction registers four contained
 * bindings, and every bind pass, pending check and invalidation is passed on to each of them in
 * turn.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;
import app.layouts.ExpiredCourseBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public class SelectCourseBinding extends ManyViewsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; setIncludes places the root's four included layouts in slots 1 to 4, so
        // bindings[1] holds the empty_state_no_network binding and bindings[4] the
        // include_expired_select_course_bottom_layout one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"empty_state_no_network", "empty_state_error", "progress_bar", "include_expired_select_course_bottom_layout"}
            , new int[] {1, 2, 3, 4}
            , new int[] {com.dornerio.tbapp.R.layout.empty_state_no_network, com.dornerio.tbapp.R.layout.empty_state_error, com.dornerio.tbapp.R.layout.progress_bar, com.dornerio.tbapp.R.layout.include_expired_select_course_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The plain views take the slots after the includes, 5 to 7.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.select_course_video_fragment_rv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.bottom_cl, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.know_more_btn, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelectCourseBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root, plus the four includes, plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 4; the include slots go in the order 2, 4, 1, 3 to match
        // the superclass parameters, with plain-view slots 6, 7 and 5 placed among them.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (EmptyStateBinding) bindings[2]
            , (ExpiredCourseBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (RetryLayoutBinding) bindings[1]
            , (ProgressBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Each contained binding is registered before invalidateAll, which then invalidates all
        // four.
        setContainedBinding(navBar);
        setContainedBinding(footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(tabsView);
        setContainedBinding(pagerView);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The children run after this binding's flag is cleared, in the order tabsView, navBar,
        // pagerView, footer.
        ViewDataBinding.executeBindingsOn(tabsView);
        ViewDataBinding.executeBindingsOn(navBar);
        ViewDataBinding.executeBindingsOn(pagerView);
        ViewDataBinding.executeBindingsOn(footer);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the first child with pending work returns true without the remaining
        // children being checked.
        if (tabsView.hasPendingBindings()) {
            return true;
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        if (pagerView.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks this binding pending; the children carry their own flags,
            // which the calls below set.
            dirtyFlags = 0x10L;
        }
        tabsView.invalidateAll();
        navBar.invalidateAll();
        pagerView.invalidateAll();
        footer.invalidateAll();
        // Requested last, after every child is invalidated, so the one pass reaches all four
        // through executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id; the included bindings are reached through the fields, not through
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
