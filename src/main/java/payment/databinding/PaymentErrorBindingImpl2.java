/*
 * Binds PaymentErrorBinding2's layout. The constructor maps eight ids to slots 1 to 8, casts them
 * into the base fields, clears the root's tag, tags the root and requests a first rebind. The
 * layout has no variables, so rebinding only clears the dirty flag.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class PaymentErrorBindingImpl2 extends PaymentErrorBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.container_cl, 1);
        VIEW_IDS.put(R.id.line, 2);
        VIEW_IDS.put(R.id.error_iv, 3);
        // The title and subtitle ids carry a payment_error prefix, while the fields are named
        // errorTitleTv and errorSubtitleTv. Slots 4 and 5 connect them.
        VIEW_IDS.put(R.id.payment_error_title, 4);
        VIEW_IDS.put(R.id.payment_error_subtitle, 5);
        VIEW_IDS.put(R.id.payment_retry_btn, 6);
        VIEW_IDS.put(R.id.payment_error_action_btn, 7);
        VIEW_IDS.put(R.id.secondary_action_tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentErrorBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root at 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private PaymentErrorBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: containerCl from slot 1, errorIv from 3, line
        // from 2, actionBtn from 7, errorSubtitleTv from 5, errorTitleTv from 4, retryBtn from 6
        // and secondaryActionTv from 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
