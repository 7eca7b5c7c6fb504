/*
 * Resolves the pay-in-parts option row into the fields of PayInPartsOptionBinding2. Unlike the
 * other rows, its root at slot 0 is a LinearLayout; the ConstraintLayout at slot 1 is the option
 * container that the base class exposes. mapBindings fills a seven-slot array, the private
 * constructor casts each slot, and construction ends with invalidateAll. No variables are bound,
 * so each rebind only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class PayInPartsOptionBindingImpl extends PayInPartsOptionBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 6; the order in this table only fixes the slot numbers, not the
     * order of the constructor arguments.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pay_in_parts_option_cl, 1);
        sViewsWithIds.put(R.id.select_option_iv, 2);
        sViewsWithIds.put(R.id.pay_in_tv, 3);
        sViewsWithIds.put(R.id.tv_instalment_rate, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.frequency_tv, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;

    public PayInPartsOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayInPartsOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frequency text at slot 6 is passed first and the instalment rate at slot 4 last,
        // following the base parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // This cast throws if the layout's root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending work; 0x1 is the only bit used, since no fields
                // are observed.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
