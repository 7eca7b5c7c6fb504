/*
 * Binds a payment status layout to the DeeplinkPaymentDialogBinding fields. The layout has a
 * loading state, two Lottie animations, error texts, retry and back controls, and an included card
 * layout with its own binding. The constructor maps 13 slots, including the included layout's
 * binding, registers that child binding and tags the root. Invalidating, checking for pending work
 * and executing bindings each cover the included binding as well as this one.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dornerio.tbapp.payment.R;

public class PaymentStatusBinding extends DeeplinkPaymentDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include: the view in slot 1 contains
        // R.layout.tb_pass_bottomsheet_item_card_new, whose binding goes to slot 2. The 13 is the
        // total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1
            , new String[] {"tb_pass_bottomsheet_item_card_new"}
            , new int[] {2}
            , new int[] {R.layout.tb_pass_bottomsheet_item_card_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_state_cl, 3);
        sViewsWithIds.put(R.id.payment_loading_animation_lav, 4);
        sViewsWithIds.put(R.id.heading_tv, 5);
        sViewsWithIds.put(R.id.details_tv, 6);
        sViewsWithIds.put(R.id.payment_failed_animation_lav, 7);
        sViewsWithIds.put(R.id.intermediate_state_iv, 8);
        sViewsWithIds.put(R.id.error_heading_tv, 9);
        sViewsWithIds.put(R.id.error_details_tv, 10);
        sViewsWithIds.put(R.id.retry_mtv, 11);
        sViewsWithIds.put(R.id.back_mtv, 12);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PaymentStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 13 slots: the root at 0, the include's parent at 1, its binding at 2, and the ten ids
        // from slot 3 to 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private PaymentStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one local field slot. The included binding is passed as an
        // OptionCardBinding from slot 2, alongside the views cast from the other slots.
        super(bindingComponent, view, 1
            , (MaterialTextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (LottieAnimationView) bindings[7]
            , (LottieAnimationView) bindings[4]
            , (MaterialButton) bindings[11]
            , (OptionCardBinding) bindings[2]
            );
        // Clears the tag on footerLayout and then on the root, so neither keeps its layout tag
        // once bound.
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included binding a child of this one, so rebinds that it requests are routed
        // through this binding.
        setContainedBinding(includedBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flag, so one call
        // updates both.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With one local field, bit 0 (value 1) belongs to that field, so the whole-binding
            // flag is the next bit, value 2.
            mDirtyFlags = 2L;
        }
        // Invalidates the child before requesting this binding's rebind, so both are marked dirty
        // together.
        includedBinding.invalidateAll();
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
