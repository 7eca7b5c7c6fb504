/*
 * Builds the EMI payment binding from an inflated tree of thirteen slots: the root, two included
 * layouts and ten id-mapped views. mapBindings fills the array, and the private constructor casts
 * each slot into the EmiPaymentBaseBinding fields and registers the two included bindings as
 * children. invalidateAll, hasPendingBindings and executeBindings each handle this binding's own
 * dirty flags and then forward to those children, so refreshing the parent also refreshes the
 * divider and the how-it-works block. No variables exist here, and setVariable always returns
 * false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmiPaymentBinding extends EmiPaymentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Thirteen equals the mapped-array size passed to mapBindings below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // Both included layouts sit inside the view in slot 0 and land in slots 1 and 2, as
        // bindings for the divider and how-it-works layouts.
        INCLUDES.setIncludes(
            0, new String[]{"divider_horizontal", "emi_how_it_works"}, new int[]{1, 2}, new int[]{com.dornerio.tbapp.ui.R.layout.divider_horizontal, com.dornerio.tbapp.payment.R.layout.emi_how_it_works});
        VIEW_IDS = new SparseIntArray();
        // Plain views start at slot 3 so they do not collide with the root and the two include
        // slots.
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.header_cl, 3);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.header_ll, 4);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.pay_low_tv, 5);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.price_ll, 6);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.price_tv, 7);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.frequency_tv, 8);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.emi_interest_tv, 9);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.financial_aid_iv, 10);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.pay_in_emi_cl, 11);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.pay_in_emi_tv, 12);
    }


    private final ConstraintLayout rootLayout;


    public EmiPaymentBinding(DataBindingComponent bindingComponent,
                             View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_IDS));
    }

    private EmiPaymentBinding(DataBindingComponent bindingComponent, View view,
                              Object[] bindings) {
        // The 2 sizes the superclass's local-field slots, matching the two child flags in the
        // mapping below. The view arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, view, 2
                , (app.layouts.SingleViewBinding) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (payment.databinding.CheckoutBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Registers each included binding as contained by this one, so a rebind request from the
        // child is routed through this parent.
        setContainedBinding(this.divider);
        setContainedBinding(this.emiHowItWorks);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the "everything" bit. The two child bits stay clear because each child is
            // invalidated directly in the next lines.
            mDirtyFlags = 0x4L;
        }
        divider.invalidateAll();
        emiHowItWorks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending if either child still has work, even when its own flags are
        // zero.
        if (divider.hasPendingBindings()) {
            return true;
        }
        if (emiHowItWorks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children are executed after the flags are cleared; this binding itself writes nothing to
        // its views.
        executeBindingsOn(divider);
        executeBindingsOn(emiHowItWorks);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): emiHowItWorks
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
