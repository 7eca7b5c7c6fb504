/*
 * Builds a CouponListBinding for a layout whose root is a ConstraintLayout. mapBindings collects
 * the root and the two id-mapped views into a three-slot array, and the private constructor passes
 * slots 1 and 2 to the base class. The dirty-flag methods track only one pending rebind, which
 * carries no data.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CouponListBindingImpl extends CouponListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills; slot 0 is
        // kept for the root, so the listed views start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.coupon_list_rv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.divider, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public CouponListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so a rebind only clears the pending flag.
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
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
