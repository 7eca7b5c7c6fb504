/*
 * Binds the invited popup layout: the public constructor maps the inflated views into six slots,
 * and the private one casts slots 1 to 5 into the base fields and keeps slot 0 as the root. With
 * no variables, executeBindings only clears the flag that invalidateAll sets.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.referral.R;

/**
 * Binding of layout refer_and_earn_invited_popup: a root LinearLayout with the five id'd views.
 */
public class ReferAndEarnInvitedPopupBindingImpl extends CommonFeedbackOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the private constructor casts, so this view must land at index 1
        // as a TextView; changing one side alone mismatches the views.
        sViewsWithIds.put(R.id.hi_student_text, 1);
        sViewsWithIds.put(R.id.gift_coupon_text, 2);
        sViewsWithIds.put(R.id.coupon_code_text, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.close_button, 5);
    }

    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ReferAndEarnInvitedPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus the five ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReferAndEarnInvitedPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 marks one pending rebind, which hasPendingBindings reports until
            // executeBindings sets the flag back to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
