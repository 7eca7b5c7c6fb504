/*
 * Binds the terms item layout, which has no variables. mapBindings fills a two-slot array: slot 1
 * becomes the base class's text view, and slot 0, the root, is only untagged and not kept in a
 * field. invalidateAll sets a single dirty bit and schedules a rebind, and executeBindings just
 * clears it.
 */
package referralbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_details_terms_conditions_referral_card: the ReferralTermsBinding views, ids from the base's field names.
 */
public class ReferralTermsBindingImpl extends ReferralTermsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the cast in the private constructor; the count 2 passed to mapBindings
        // covers this slot and the root.
        sViewsWithIds.put(com.dornerio.tbapp.referral.R.id.terms_text, 1);
    }

    private long mDirtyFlags = -1L;

    public ReferralTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReferralTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }
}
