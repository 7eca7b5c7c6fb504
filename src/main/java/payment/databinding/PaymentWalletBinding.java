/*
 * Binds a wallet row layout to the ProgressBindingBase fields. The layout has an image, a title, a
 * subtitle, info and arrow icons, a balance text, a link text, a loading ProgressBar, an info box
 * with three more icons and a pay button. Its root ConstraintLayout from slot 0 is handed to the
 * base instead of being held in a field here. The constructor maps 15 slots once, stores this
 * binding on the root and schedules a first rebind, which only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class PaymentWalletBinding extends ProgressBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.iv_info, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.balance_tv, 6);
        sViewsWithIds.put(R.id.tv_link, 7);
        sViewsWithIds.put(R.id.wallet_loading_pb, 8);
        sViewsWithIds.put(R.id.bnpl_info_box_cl, 9);
        sViewsWithIds.put(R.id.bnpl_info_iv, 10);
        sViewsWithIds.put(R.id.interest_info_iv, 11);
        sViewsWithIds.put(R.id.no_downpayment_info_iv, 12);
        sViewsWithIds.put(R.id.no_hidden_info_iv, 13);
        sViewsWithIds.put(R.id.pay_now_bt, 14);
    }

    /**
     * -1 marks everything dirty until invalidateAll at the end of the constructor replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public PaymentWalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 15 slots: the root at 0 plus the 14 ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }
    private PaymentWalletBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The fourth argument is the root from slot 0. The rest follow the base constructor's
        // order; for example, the ProgressBar comes last from slot 8 (R.id.wallet_loading_pb) and
        // the Button from slot 14 (R.id.pay_now_bt).
        super(bindingComponent, view, 0
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (Button) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[8]
            );
        // Clears the tag on the base's footerLayout view before setRootTag attaches this binding
        // to the root.
        this.footerLayout.setTag(null);
        setRootTag(view);
        // Called last, after every field is set, so the first rebind sees a fully built binding.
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
            // Returns true from construction until the scheduled executeBindings zeroes the flag.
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
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
