/*
 * Binds a card layout that embeds an included layout with its own binding. The constructor maps
 * eleven slots, passes them to the PaymentCardBinding constructor, registers the included binding
 * as a child and marks both dirty. invalidateAll, hasPendingBindings and executeBindings each
 * forward to the child, so the included views are refreshed and reported together with the card.
 * The card has no variables, so its own rebind only clears its flag.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CouponCardBindingImpl extends PaymentCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 1, and its binding fills slot 2, which the
        // constructor casts to SummaryBindingBase.
        INCLUDES.setIncludes(1, 
            new String[] {"include_coupon_layout"},
            new int[] {2},
            new int[] {com.dornerio.tbapp.payment.R.layout.include_coupon_layout});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.cross_iv, 3);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.card_cv, 4);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.title_tv, 5);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.subtitle_tv, 6);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.thumbnail_cl, 7);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.rich_text_tv, 8);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.ad_logo_iv, 9);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.join_coaching_btn, 10);
    }

    public CouponCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    private CouponCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared here, while the layouts in this package without an include
        // pass zero.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (payment.databinding.SummaryBindingBase) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.bottomLayout.setTag(null);
        // Registers the included binding with the base class as a child of this binding.
        setContainedBinding(this.includedLayout);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2L rather than the 0x1L used by the bindings with no local field. Any
                // nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a single call refreshes both the card and the included
        // layout.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included layout is dirty, for example after the
        // child alone was invalidated.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings right after this card's flag is cleared, so both refresh in
        // the same pass.
        executeBindingsOn(includedLayout);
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
