/*
 * Binds the payment-success screen: a root ConstraintLayout with a back arrow, a success TextView
 * and a Lottie tick animation, all found by id. One mapBindings walk fills four slots, which the
 * private constructor casts into the base class. There are no includes, variables or observable
 * fields, so the binding methods keep one dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.payment.R;

public class PaymentSuccessBinding extends LottieStatusBaseBinding  {

    // views
    private final ConstraintLayout mBoundView0;

    public PaymentSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 3, the animation, is passed before slot 2,
        // the text, to match the base constructor.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (LottieAnimationView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Zero local fields put the invalidate-all bit at bit 0. hasPendingBindings stays true
            // until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    // dirty flag
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow_iv, 1);
        sViewsWithIds.put(R.id.payment_successful, 2);
        sViewsWithIds.put(R.id.course_tick_av, 3);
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
