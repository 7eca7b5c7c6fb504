/*
 * Binds a layout with a LinearLayout root to the PayInPartsOptionBindingBase fields. The layout
 * also holds an option ConstraintLayout, a select icon and pay-in, instalment rate, price and
 * frequency texts. The views are mapped once in the constructor, the root is tagged with this
 * binding and a first rebind is requested. That rebind only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class PayInPartsOptionBinding extends PayInPartsOptionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_in_parts_option_cl, 1);
        sViewsWithIds.put(R.id.select_option_iv, 2);
        sViewsWithIds.put(R.id.pay_in_tv, 3);
        sViewsWithIds.put(R.id.tv_instalment_rate, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.frequency_tv, 6);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PayInPartsOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private PayInPartsOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // optionLayout comes from slot 1 (R.id.pay_in_parts_option_cl) and selectOptionIcon from
        // slot 2 (R.id.select_option_iv). Each slot's cast must match the view type in the layout.
        super(bindingComponent, view, 0
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // The root is cast to LinearLayout, so the layout's root element must be one or this cast
        // fails.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions are evaluated, so this only marks the binding clean.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets the whole-binding bit, so hasPendingBindings reports true until the scheduled
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
