/*
 * Binds a course detail screen that nests two included layouts, a no-network retry state and a
 * toolbar, beside an app bar, collapsing toolbar, header image, tabs, pager and enroll button. One
 * array holds both views and child bindings. The constructor attaches each child binding to this
 * one. After that, invalidating, checking for pending work and executing bindings each handle this
 * binding's own flag and then forward to both children.
 */
package app.classes.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerio.tbapp.ui.R;

public class CourseDetailBinding extends app.classes.bindings.CourseDetailBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table is sized 13 to match the array. setIncludes(0, ...) puts the
        // no-network include inside slot 0, the coordinator root, with its binding stored in slot
        // 2. setIncludes(1, ...) puts the toolbar include inside slot 1, the constraint root, with
        // its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"empty_state_no_network"}, new int[]{2}, new int[]{R.layout.empty_state_no_network});
        sIncludes.setIncludes(1, new String[]{"toolbar_back_arrow_textview"}, new int[]{3}, new int[]{R.layout.toolbar_back_arrow_textview});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain id lookups fill slots 4 to 12, so the two roots, the two includes and these nine
        // ids use all 13 slots.
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.app_bar, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.toolbar_layout, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.expandedImage, 6);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_back, 7);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.share_lesson_iv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tabs, 9);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.view_pager, 10);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_enroll, 11);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_enroll, 12);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    private final ConstraintLayout constraintRoot;

    /**
     * Starts with all bits set so the binding is pending from the start. It is guarded by the
     * instance lock.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CourseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields to the superclass. Slots 2 and 3 are cast to binding types rather
        // than views because mapBindings stores an include's binding object in its slot.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (app.layouts.ToolbarSearchBinding) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (app.layouts.RetryLayoutBinding) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[10]
        );
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // child are routed through this parent.
        setContainedBinding(this.toolbarBackArrow);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        // Both children must be attached before invalidateAll below, which calls into each of
        // them.
        setContainedBinding(this.emptyStateNoNetwork);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding's own flags are cleared first; then the children are executed, the retry
        // state before the toolbar.
        executeBindingsOn(this.emptyStateNoNetwork);
        executeBindingsOn(this.toolbarBackArrow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding's flag is set or if either child has pending work,
        // checking them in that order and stopping at the first hit.
        if (this.emptyStateNoNetwork.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBackArrow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets the
            // flag to 0. Both children are invalidated as well so their views are rebound too.
            mDirtyFlags = 4L;
        }
        this.emptyStateNoNetwork.invalidateAll();
        this.toolbarBackArrow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
