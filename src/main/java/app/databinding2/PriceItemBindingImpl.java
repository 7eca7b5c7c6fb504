/*
 * Fills PriceItemBinding from an 8-element mapBindings array whose slot 0 is the ConstraintLayout
 * root and whose slots 1 to 7 follow the static id table. The super call picks slots by position,
 * not by id name: titleTv gets slot 5 (discounted_value_tv), subtitleTv slot 2 (item_price_tv),
 * priceTv slot 7 (new_price_tv), oldPriceTv slot 4 (offer_discount_tv), discountTv slot 3
 * (old_price_tv) and newPriceTv slot 6 (total_price_tv). Changing the table or the argument list
 * on its own shifts which view each field refers to.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class PriceItemBindingImpl extends PriceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;
    public PriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (View) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6]);
        // rootLayout comes from slot 0 through the super call; its tag is cleared before this
        // binding is recorded on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.item_price_tv, 2);
        sViewsWithIds.put(R.id.old_price_tv, 3);
        sViewsWithIds.put(R.id.offer_discount_tv, 4);
        sViewsWithIds.put(R.id.discounted_value_tv, 5);
        sViewsWithIds.put(R.id.total_price_tv, 6);
        sViewsWithIds.put(R.id.new_price_tv, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
