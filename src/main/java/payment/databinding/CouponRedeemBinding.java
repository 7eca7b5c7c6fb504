/*
 * Binds a layout with a ConstraintLayout root holding a TextView, a TextInputLayout, an
 * AppCompatEditText and a MaterialButton, filling the CouponCodeDialogBinding fields. The
 * constructor locates the four views once with mapBindings, stores this binding on the root and
 * requests a first rebind. The layout has no variables or observed fields, so executing the
 * bindings only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerio.tbapp.payment.R;

public class CouponRedeemBinding extends CouponCodeDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView30, 1);
        sViewsWithIds.put(R.id.input_redeem_coupon, 2);
        sViewsWithIds.put(R.id.redeem_coupon_code_et, 3);
        sViewsWithIds.put(R.id.coupon_code_button, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CouponRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 plus four ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private CouponRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order. actionButton takes slot 4
        // (R.id.coupon_code_button), inputLayout takes slot 2, couponInput takes slot 3 and
        // messageText takes slot 1.
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[4]
            , (TextInputLayout) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single whole-binding bit before requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
