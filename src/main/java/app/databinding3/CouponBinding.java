/*
 * Binds a coupon row whose views live in an included layout. The coupon and its click listener are
 * stored, and each one marks its own dirty bit. executeBindings forwards to the included binding
 * only the values whose bit is set, then runs that binding. The setters, invalidateAll and
 * executeBindings share mDirtyFlags under a lock on this object.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.valtara.BR;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.viewType.CouponItem;

import coupon.CouponClickListener;

public class CouponBinding extends CouponItemBinding {

    /**
     * Two slots: slot 0 is the root view that holds the include, and the include's binding lands
     * in slot 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final CouponItemBinding3 includedCoupon;

    static {
        sIncludes.setIncludes(0, new String[]{"include_i_have_a_coupon_item"}, new int[]{1},
                new int[]{R.layout.include_i_have_a_coupon_item});
        sViewsWithIds = null;
    }

    public CouponBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.includedCoupon = (CouponItemBinding3) bindings[1];
        // Routes the included binding's rebind requests through this binding.
        setContainedBinding(this.includedCoupon);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind and replaces the all-ones starting flags with 0x4.
        invalidateAll();
    }

    @Override
    public void setCouponListener(CouponClickListener tCouponListener) {
        this.mCouponListener = tCouponListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponListener);
        super.requestRebind();
    }

    @Override
    public void setCoupon(CouponItem tCoupon) {
        this.mCoupon = tCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x4 alone suffices because both checks in
                // executeBindings include that bit.
                mDirtyFlags = 0x4L;
        }
        this.includedCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 0x1L: coupon changed, 0x2L: coupon listener changed, 0x4L: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs after this point sets its bit
        // anew and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponItem coupon = mCoupon;
        CouponClickListener couponListener = mCouponListener;
        // 0x6 means listener or full invalidate: after only setCoupon the flags are 0x1, 0x1 & 0x6
        // is 0, and the listener is not resent.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedCoupon.setCardData(couponListener);
        }
        // 0x5 means coupon or full invalidate; after invalidateAll, 0x4 & 0x5 is nonzero, so the
        // coupon is pushed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.includedCoupon.setCoupon(coupon);
        }
        executeBindingsOn(includedCoupon);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.couponListener == variableId) {
            setCouponListener((CouponClickListener) variable);
            return true;
        }
        if (BR.coupon == variableId) {
            setCoupon((CouponItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }
}
