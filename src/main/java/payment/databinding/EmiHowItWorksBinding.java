/*
 * Fills the view fields CheckoutBinding declares from the emi_how_it_works layout and tracks a
 * dirty flag for data binding's rebind cycle. The layout binds no variables, so a binding pass
 * only clears the flag. Construction finds the views, tags the root and schedules that first pass.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout emi_how_it_works: the CheckoutBinding views, ids from the base's field names.
 */
public class EmiHowItWorksBinding extends CheckoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        // Each id maps to the bindings-array slot that the private constructor casts and hands to
        // CheckoutBinding in the same order: title, subtitle, then three icon and label pairs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.title_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.subtitle_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.leading_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.first_label_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.second_iv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.second_label_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.third_iv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.third_label_tv, 8);
    }

    /**
     * -1 sets every bit before the constructor narrows it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EmiHowItWorksBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EmiHowItWorksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets this layout's binding be looked up again from the view.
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
            // Any set bit means a pass is pending; within this class only executeBindings clears
            // it.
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
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
