/*
 * Binds an enroll dialog screen that holds five included layouts plus a recycler view, a back
 * icon, a title, a button and a bottom view. mapBindings walks the root into twelve slots and puts
 * the five included bindings at slots 2 to 6. The private constructor passes views and bindings to
 * ScreenBaseBinding, registers all five nested bindings and clears the tags on the card root and
 * on the layout at slot 1. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag first, then the five nested bindings in the same fixed order.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class VelviRaEnrollBinding extends ScreenBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The twelve slots are: the card root at 0, the inner layout at 1, the includes at 2 to 6
        // and the id-mapped views at 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All five layouts are included inside the view at slot 1, and the n-th name goes to the
        // n-th index. Reordering one array without the others would put a binding in the wrong
        // slot and break the casts below.
        sIncludes.setIncludes(1,
                new String[] {"empty_state_no_network", "empty_state_error", "progress_bar", "course_selling_buy_course_item", "include_expired_select_course_bottom_layout"},
                new int[] {2, 3, 4, 5, 6},
                new int[] {com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error,
                        com.dornerio.tbapp.ui.R.layout.progress_bar, com.dornerio.tbapp.ui.R.layout.course_selling_buy_course_item,
                        com.dornerio.tbapp.ui.R.layout.include_expired_select_course_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.course_selling_enroll_dialog_rv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.back_iv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.testbook_select_title_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.go_to_course_btn, 10);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.bottomView, 11);
    }
    // views
    private final com.google.android.material.card.MaterialCardView enrollDialogCard;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VelviRaEnrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VelviRaEnrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 counts one local field per included binding. Slot 2 is read as RetryLayoutBinding,
        // 3 as EmptyStateBinding, 4 as ProgressBinding, 5 as BuyCourseBaseBinding and 6 as
        // ExpiredCourseBinding.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[11]
                , (app.layouts.BuyCourseBaseBinding) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (app.layouts.EmptyStateBinding) bindings[3]
                , (app.layouts.ExpiredCourseBinding) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (app.layouts.RetryLayoutBinding) bindings[2]
                , (app.layouts.ProgressBinding) bindings[4]
                , (android.widget.TextView) bindings[9]
                );
        setContainedBinding(this.buyCourseLayout);
        setContainedBinding(this.emptyStateLayout);
        setContainedBinding(this.expiredCourseLayout);
        this.enrollDialogCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.enrollDialogCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.retryLayout);
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The five local fields fill bits 0 to 4, so the rebind-all bit is bit 5, value
                // 0x20.
                dirtyFlags = 0x20L;
        }
        // Each nested binding is invalidated too, so the screen reports pending work until all of
        // them have been rebound.
        retryLayout.invalidateAll();
        emptyStateLayout.invalidateAll();
        progressLayout.invalidateAll();
        buyCourseLayout.invalidateAll();
        expiredCourseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked in the same order they are invalidated and executed, and
        // the first one with pending work ends the check.
        if (retryLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (buyCourseLayout.hasPendingBindings()) {
            return true;
        }
        if (expiredCourseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
            // Each nested binding's pending work runs after this binding's own flags are cleared.
            executeBindingsOn(retryLayout);
            executeBindingsOn(emptyStateLayout);
            executeBindingsOn(progressLayout);
            executeBindingsOn(buyCourseLayout);
            executeBindingsOn(expiredCourseLayout);
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
