/*
 * Binds a coupon redemption form whose ConstraintLayout root holds a TextView, a TextInputLayout,
 * an AppCompatEditText and a MaterialButton, with no variables or expressions. mapBindings walks
 * the tree into a five-slot array using the id map below, with slot 0 as the root. The private
 * constructor casts slots 1 to 4 and passes them to the superclass in the superclass's parameter
 * order, not in slot order. The dirty flag only tracks a pending rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerio.tbapp.R;

public class CouponRedeemBinding extends TextInputFormBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Each id gets its own slot from 1 to 4, matching the array size of 5 passed to mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.textView30, 1);
        viewIds.put(R.id.input_redeem_coupon, 2);
        viewIds.put(R.id.redeem_coupon_code_et, 3);
        viewIds.put(R.id.coupon_code_button, 4);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0,
     * so hasPendingBindings turns false only after a rebind has run.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CouponRedeemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CouponRedeemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[4], (TextInputLayout) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, after the root tag is set, so the rebind it schedules works on a fully built
        // binding.
        invalidateAll();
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
