/*
 * Maps a six-slot coupon row into ImageTextCardBinding. Slot 0 is the ConstraintLayout root, which
 * is handed to the superclass as one of its view arguments rather than kept here. Slots 1 to 5 are
 * the views listed by id. There are no variables or includes, so binding amounts to a dirty flag
 * that construction sets and the next executeBindings clears.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponItemBinding2 extends ImageTextCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.coupon_icon_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.coupon_icon_tick_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.coupon_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.coupon_applied_title_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.remove_item_tv, 5);
    }

    public CouponItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fixes the argument order: slot 4 goes first and the root at slot 0 goes
        // fifth. Moving a cast to another position would store the wrong view in that field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through the inherited layout field, so that field must refer to the
        // slot-0 view passed to the super call. The tag left by inflation is cleared before
        // setRootTag stores this binding on the root.
        this.layout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used. invalidateAll sets it and executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is refused and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
