/*
 * Builds the coupon-apply binding by mapping five id'd views and the root into slots. The layout
 * has no variables, so a bind pass only clears the dirty flag.
 */
package pass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_pass.R;

public class CouponApplyBindingImpl extends CouponApplyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 5 in this order. Slot 0 is the root `ConstraintLayout`.
        sViewsWithIds.put(R.id.coupon_apply_cl, 1);
        sViewsWithIds.put(R.id.tick_iv, 2);
        sViewsWithIds.put(R.id.coupon_code_tv, 3);
        sViewsWithIds.put(R.id.coupon_code_remove_tv, 4);
        sViewsWithIds.put(R.id.more_offer_tv, 5);
    }

    private final ConstraintLayout mboundView0;

    public CouponApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to match the parent constructor. For example, the remove
        // text comes from slot 4 and the code text from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts fully set. The constructor's `invalidateAll` replaces it with 0x1 before the first
     * rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions exist to evaluate, so executing bindings only marks the binding
                // clean.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
