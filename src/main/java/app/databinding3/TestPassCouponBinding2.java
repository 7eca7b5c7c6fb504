/*
 * Passes two variables, a coupon item and a coupon action listener, into one included coupon
 * binding. Each setter stores its value, sets a bit and schedules a rebind. executeBindings then
 * pushes only the changed values into the include and runs its bindings. Slot 0 is the root and
 * slot 1 the include; there are no id-mapped views, so sViewsWithIds is null.
 */
package app.databinding3;

import app.valtara.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TestPassCouponBinding2 extends TestPassCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the slot count given to mapBindings, covering the root and the one
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0,
            new String[] {"include_test_pass_i_have_a_coupon_item"},
            new int[] {1},
            new int[] {R.layout.include_test_pass_i_have_a_coupon_item});
        sViewsWithIds = null;
    }
    private final CouponBaseBinding includedBinding;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TestPassCouponBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TestPassCouponBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, and the local field count is 0 because nothing observable is
        // tracked here.
        super(bindingComponent, root, 0);
        this.includedBinding = (CouponBaseBinding) bindings[1];
            // The include is registered as contained, so its own rebind requests go through this
            // binding.
            this.setContainedBinding(includedBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // 0x1 coupon, 0x2 pass data, 0x4 set only by invalidateAll
    private long dirtyFlags = -1L;
    @Override
    public void setPassData(@Nullable app.pass.CouponActionListener passData){
        this.mPassData= passData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are notified under the viewModel property id, because that is the id
        // setVariable routes to setPassData.
        notifyPropertyChanged(app.valtara.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable com.dornerio.tbapp.models.mockTest.TestPassCouponItem coupon){
        this.mCoupon= coupon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.valtara.BR.coupon);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits a setter raises during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dornerio.tbapp.models.mockTest.TestPassCouponItem coupon = this.mCoupon;
        app.pass.CouponActionListener passData = this.mPassData;

        // Each mask picks one value's own bit plus the invalidateAll bit 0x4. After setCoupon
        // alone the flags are 0x1: 0x1 & 0x6 is 0, so only setCoupon is forwarded. After
        // invalidateAll the flags are 0x4, which passes both masks, so both values are forwarded.
        long dirtyFlagsCoupon = (dirtyFlags & 0x5L);

        if ((dirtyFlags & 0x6L) != 0) {
            this.includedBinding.setViewModel(passData);
        }
        if ((dirtyFlagsCoupon) != 0) {
            this.includedBinding.setCoupon(coupon);
        }
        // The include runs after receiving the new values, so it shows them in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // The include is invalidated too, so it rebinds fully even if it receives the same values
        // again.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are checked in turn, and an unmatched id returns false. A value of the wrong type
        // for a matched id fails at the cast.
        if (BR.coupon == variableId) {
            setCoupon((com.dornerio.tbapp.models.mockTest.TestPassCouponItem) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setPassData((app.pass.CouponActionListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
