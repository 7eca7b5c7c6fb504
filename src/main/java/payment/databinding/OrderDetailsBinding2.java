/*
 * Binds an order details card, a material card root holding text views and a status container, to
 * the fields of its parent binding class. The constructor gathers eight views, passes them in the
 * parent's argument order, clears the card's tag, registers itself on the root view and requests a
 * rebind; since no variables or observed fields exist, the later rebind only resets the dirty
 * flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.payment.R;

public class OrderDetailsBinding2 extends SummaryCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.product_name_tv, 1);
        sViewsWithIds.put(R.id.order_id_tv, 2);
        sViewsWithIds.put(R.id.status_cl, 3);
        sViewsWithIds.put(R.id.status_tv, 4);
        sViewsWithIds.put(R.id.purchase_date_tv, 5);
        sViewsWithIds.put(R.id.cost_tv, 6);
        sViewsWithIds.put(R.id.emi_tv, 7);
    }

    private long dirtyFlags = -1L;

    public OrderDetailsBinding2(final DataBindingComponent bindingComponent, final View view) {
        // Eight slots: the card root at 0 and seven id-mapped views at 1 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (MaterialCardView) bindings[0]
            );
        // cardView is the inherited field that received index 0, the root.
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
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
