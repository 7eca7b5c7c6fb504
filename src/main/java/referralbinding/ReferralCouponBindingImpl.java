/*
 * Binds the coupon-expiry layout, which has no variables or observed fields. The public
 * constructor maps the view tree into a three-slot array. The private one passes slots 1 and 2 to
 * the base class as the button and text, and keeps slot 0 as the root. invalidateAll sets one
 * dirty bit and schedules a rebind; executeBindings only clears that bit.
 */
package referralbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.referral.R;

/**
 * Binding of layout referral_coupon_expires: a root LinearLayout with the two id'd views.
 */
public class ReferralCouponBindingImpl extends ReferralCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes in the mapBindings array. They must match the casts in the
        // private constructor and stay below the count of 3.
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.expires_text, 2);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ReferralCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReferralCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
