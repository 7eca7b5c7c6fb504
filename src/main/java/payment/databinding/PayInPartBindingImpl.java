/*
 * Binds PayInPartBinding's layout. The constructor maps twenty ids to slots 1 to 20 and casts each
 * slot to its field type in the base constructor's order. It then clears the root's tag, tags the
 * root with this binding and requests a first rebind. The layout declares no variables or observed
 * fields, so setVariable and onFieldChange always return false, and executeBindings only clears
 * the dirty flag.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PayInPartBindingImpl extends PayInPartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots are numbered in the order of the ids here, which differs from the base field
        // order. The constructor below is what ties each slot to its field.
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_pay_in_part_title, 1);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.cl_next_instalment, 2);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.iv_next_instalment, 3);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.next_instalment_tv, 4);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_instalment_rate, 5);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_next_instalment_price, 6);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_pay_remaining_title, 7);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.cl_pay_remaining, 8);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.iv_pay_remaining, 9);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.pay_remaining_tv, 10);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_pay_remaining_offer, 11);
        // The tv_tv_pay_remaining_price id fills slot 12, which becomes payRemainingPriceTv.
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_tv_pay_remaining_price, 12);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_pay_via_emi, 13);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_how_it, 14);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.rv_emi_options, 15);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.btn_continue, 16);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.cl_instalment_options, 17);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_emi_title, 18);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.next_instalment_divider, 19);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.tv_pay_remaining_subtitle, 20);
    }

    public PayInPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots cover the root at 0 plus views 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }
    private PayInPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 16 (btn_continue, a Button), the fourth is slot 0 (the root,
        // stored as rootLayout), and the ninth is slot 15 (rv_emi_options). If a view's type does
        // not match its cast, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // rootLayout is slot 0, so this clears the root's plain tag. setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, and 0x1 is the only flag bit this binding
                // sets.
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
        // Nothing is bound to the views, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
