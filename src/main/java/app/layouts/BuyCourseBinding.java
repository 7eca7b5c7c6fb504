/*
 * Builds a BuyCourseBaseBinding for an inflated root. mapBindings walks the view tree once and
 * fills a 16-slot array from two static tables, one for included layouts and one for views found
 * by id, and the private constructor casts each slot into the matching base-class field. The
 * binding owns two included child bindings: invalidateAll, hasPendingBindings and executeBindings
 * each handle the private dirty mask first and then forward to both. No variables or observed
 * fields are bound, so a rebind only clears the mask and runs the children.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BuyCourseBinding extends BuyCourseBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 16 to match the 16-slot array that mapBindings fills.
        sIncludes = new IncludedLayouts(16);
        // Slot 0, the root, holds two includes: buy_course_info_hat_item lands in slot 2 and
        // coupon_applied_hat_item in slot 3, which the constructor casts to HeaderBaseBinding and
        // AppliedStateBinding.
        sIncludes.setIncludes(0, new String[]{"buy_course_info_hat_item", "coupon_applied_hat_item"},
            new int[]{2, 3}, new int[]{com.dornerio.tbapp.ui.R.layout.buy_course_info_hat_item, com.dornerio.tbapp.ui.R.layout.coupon_applied_hat_item});
        // Maps view ids to array slots; for example apply_coupon_tv goes to slot 11, which becomes
        // applyCouponTv. Slot 0 is the root, and slots 2 and 3 come from the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.include16, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.mainHolder_CL, 4);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.days_left_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.new_cost_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.old_cost_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.emi_available_status_tv, 8);
        // The id buy_course_tv fills slot 9, which is cast to MaterialButton for buyCourseButton;
        // a view of any other type there throws ClassCastException during construction.
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.buy_course_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.coupon_applied_tv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.apply_coupon_tv, 11);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.coupon_barrier, 12);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.referralStripLayout, 13);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.icon_iv, 14);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.information_tv, 15);
    }

    /**
     * Root must be the top view of the inflated layout, because slot 0 is cast to RelativeLayout.
     */
    public BuyCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BuyCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count passed to ViewDataBinding. The arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (HeaderBaseBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (AppliedStateBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clears the root view's tag once mapping is done; setRootTag then records this binding on
        // root so the view can be mapped back to it.
        this.rootLayout.setTag(null);
        // Links each included binding to this one, so their rebinds run as part of this binding's
        // pass.
        setContainedBinding(buyCourseInfoHat);
        setContainedBinding(couponAppliedHat);
        setRootTag(root);
        // Sets the mask and schedules the first rebind, so a new binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Any non-zero value means a rebind is pending. The all-ones start value lasts only until the
     * constructor's invalidateAll call replaces it.
     */
    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Only the mask access is locked; the children run after the lock is released.
        synchronized(this) {
            dirtyBits = 0;
        }
        executeBindingsOn(buyCourseInfoHat);
        executeBindingsOn(couponAppliedHat);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        // The children are checked in turn, so pending work in either included layout keeps the
        // whole binding pending.
        if (buyCourseInfoHat.hasPendingBindings()) {
            return true;
        }
        if (couponAppliedHat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is a single non-zero bit, which is all hasPendingBindings tests. The children
            // are invalidated before requestRebind, so the scheduled pass finds them dirty too.
            dirtyBits = 0x4L;
        }
        buyCourseInfoHat.invalidateAll();
        couponAppliedHat.invalidateAll();
        requestRebind();
    }

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every change, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
