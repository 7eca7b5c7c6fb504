/*
 * Wraps a coupon retry bottom sheet that embeds an included coupon layout as a child binding. The
 * constructor resolves ten views by id plus the included binding at slot 4, passes them to the
 * base class in slot order and registers the child. Invalidation, the pending check and rebinds
 * then each go from this binding down to the child.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;
import payment.databinding.PaymentCardBinding;
import payment.databinding.SummaryBindingBase;

/**
 * Binding of layout payment_retry_with_coupon_bottomsheet: the views of PaymentCardBinding in its order, no variables.
 */
public class PaymentRetryWithCouponBottomSheetBinding extends PaymentCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // At the root (index 0), the include named include_coupon_layout is inflated as a binding
        // and stored in slot 4, which is why the id map skips 4.
        sIncludes.setIncludes(0, new String[] {"include_coupon_layout"}, new int[] {4}, new int[] {R.layout.include_coupon_layout});
        sViewsWithIds.put(R.id.arrow_iv, 1);
        sViewsWithIds.put(R.id.coupon_card, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.icon_iv, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.price_tv, 7);
        sViewsWithIds.put(R.id.footer_layout, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.subtitle_tv, 11);
    }

    private long mDirtyFlags = -1L;

    public PaymentRetryWithCouponBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, ten ids and the one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PaymentRetryWithCouponBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 arrives as a binding object, not a View, so its cast is to SummaryBindingBase.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (MaterialCardView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (SummaryBindingBase) bindings[4],
                (ImageView) bindings[5],
                (Button) bindings[6],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the parent of the include, so the child's rebinds follow this one.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Pushes invalidation into the include as well, so both are rebuilt on the next pass.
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
        // A pending rebind in the include counts as pending here too.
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
        // Runs the include's pending bindings after clearing this binding's own flag.
        executeBindingsOn(includedLayout);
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
