/*
 * Resolves a bottom sheet layout into the fields of FragmentSavedNotesListBinding: a coupon code
 * entry, an apply text, an error line, a coupon list, a progress bar and an empty-state image with
 * text. Its root is a MaterialCardView at slot 0, and a ConstraintLayout at slot 1 is kept
 * privately; slots 2 to 11 go to the base class fields. mapBindings fills a twelve-slot array from
 * the id table, the private constructor casts the slots, and construction ends with invalidateAll.
 * No variables are bound, so executeBindings only clears the pending flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class DraveToBottomsheetBindingImpl extends FragmentSavedNotesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 have no entry in this table, yet the constructor still reads both: slot 0 as
     * the root card and slot 1 as an inner constraint layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coupon_top_divider, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.coupon_code_et, 4);
        sViewsWithIds.put(R.id.apply_tv, 5);
        sViewsWithIds.put(R.id.error_tv, 6);
        sViewsWithIds.put(R.id.available_coupon_tv, 7);
        sViewsWithIds.put(R.id.coupon_list_rv, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
        sViewsWithIds.put(R.id.no_offer_img, 10);
        sViewsWithIds.put(R.id.no_offer_text, 11);
    }
    // views
    private final com.google.android.material.card.MaterialCardView rootCard;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;

    public DraveToBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DraveToBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are read out of
        // sequence; for example, the apply text at slot 5 comes first and the progress bar at slot
        // 9 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        // Only this class holds the inner layout, so code typed as the base class has no field
        // through which to reach it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings take, so a check
     * never sees a half-written long.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
}
