/*
 * Binds a course-purchase info layout whose root is a RelativeLayout and which includes a nested
 * header layout, and passes sixteen view references to BuyCourseBaseBinding. mapBindings fills
 * fifteen slots from both the include table and the id table, and the included layout lands in
 * slot 2 as a child binding. The child is registered with setContainedBinding, so invalidation,
 * execution and the pending check all handle this binding's own dirty flags first and then forward
 * to it. No variables are accepted and no fields are observed.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

public class BuyCourseInfoBinding extends BuyCourseBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public BuyCourseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BuyCourseInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves dirty bits 0 and 1 for observed fields, so the
        // full-rebind bit used below is bit 2 (4L). The fifth view argument is null. Every other
        // argument is a slot cast to its view type, with slot 0 as the root RelativeLayout and
        // slot 2 as the included header binding.
        super(bindingComponent, root, 2
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[0]
                , (HeaderBaseBinding) bindings[2]
                , (MaterialButton) bindings[8]
                , null
                , (TextView) bindings[9]
                , (Barrier) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[13]
                , (View) bindings[1]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[12]
        );
        this.mDirtyFlags = -1L;
        // rootLayout and buyCourseInfoHat are inherited fields. The root's tag is cleared after
        // mapBindings has used it, and the header binding is attached as a child so its rebinds
        // follow this one.
        this.rootLayout.setTag(null);
        this.setContainedBinding(buyCourseInfoHat);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is bit 2, above the two field bits. The included header is invalidated too, so
            // both bindings schedule a rebind.
            this.mDirtyFlags = 4L;
        }
        this.buyCourseInfoHat.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Inside the view in slot 0, the layout named buy_course_info_hat_item is inflated as its
        // own binding and placed in slot 2.
        sIncludes.setIncludes(0, new String[]{"buy_course_info_hat_item"}, new int[]{2}, new int[]{R.layout.buy_course_info_hat_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include16, 1);
        sViewsWithIds.put(R.id.mainHolder_CL, 3);
        sViewsWithIds.put(R.id.days_left_tv, 4);
        sViewsWithIds.put(R.id.emi_available_status_tv, 5);
        sViewsWithIds.put(R.id.new_cost_tv, 6);
        sViewsWithIds.put(R.id.old_cost_tv, 7);
        sViewsWithIds.put(R.id.buy_course_tv, 8);
        sViewsWithIds.put(R.id.coupon_applied_tv, 9);
        sViewsWithIds.put(R.id.apply_coupon_tv, 10);
        sViewsWithIds.put(R.id.coupon_barrier, 11);
        sViewsWithIds.put(R.id.referralStripLayout, 12);
        sViewsWithIds.put(R.id.icon_iv, 13);
        sViewsWithIds.put(R.id.information_tv, 14);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings as part of this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.buyCourseInfoHat);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if either this binding or the included header still has dirty flags.
        return this.buyCourseInfoHat.hasPendingBindings();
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
