/*
 * Fills RecyclerCardBaseBinding with a card, a recycler view and an empty-text view found by id,
 * and binds no data. The id table places them in slots 1 to 3 and the constructor casts them for
 * the base in that order. The rest is the dirty-bit cycle shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import payment.databinding.RecyclerCardBaseBinding;

/**
 * Binding of layout payment_parter_share_payment_medium_item: the views of RecyclerCardBaseBinding in its order, no variables.
 */
public class PaymentPartnerShareMediumItemBinding extends RecyclerCardBaseBinding {
    /**
     * Three ids after the root slot give the count of four passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
    }

    private long mDirtyFlags = -1L;

    public PaymentPartnerShareMediumItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaymentPartnerShareMediumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot, so reordering the table without reordering these arguments would
        // hand the wrong view to a base field or fail the cast.
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[3]);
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
        return false;
    }
}
