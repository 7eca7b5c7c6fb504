/*
 * Binds a course purchase layout with three sections: a pass strip, an offer row, and a booking
 * section with prices, coupon state, seat info and a buy button. Its seventeen views are found by
 * ID and passed to ResultSummaryBinding, and the root ConstraintLayout stays in this class. The
 * layout has no variables, includes or observed fields. After the constructor's first
 * invalidateAll, a rebind only clears mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ValneTroBinding4 extends ResultSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.course_pass_strip_ll, 1);
        sViewsWithIds.put(R.id.course_pass_iv, 2);
        sViewsWithIds.put(R.id.course_pass_description_tv, 3);
        sViewsWithIds.put(R.id.offer_layout_ll, 4);
        sViewsWithIds.put(R.id.offer_icon_iv, 5);
        sViewsWithIds.put(R.id.offer_name_tv, 6);
        sViewsWithIds.put(R.id.offer_description_tv, 7);
        sViewsWithIds.put(R.id.right_arrow_iv, 8);
        sViewsWithIds.put(R.id.course_booking_layout_cl, 9);
        sViewsWithIds.put(R.id.new_price_tv, 10);
        sViewsWithIds.put(R.id.old_price_tv, 11);
        sViewsWithIds.put(R.id.i_have_coupon_code_tv, 12);
        sViewsWithIds.put(R.id.coupon_applied_tick_iv, 13);
        sViewsWithIds.put(R.id.coupon_applied_tv, 14);
        sViewsWithIds.put(R.id.coupon_remove_tv, 15);
        sViewsWithIds.put(R.id.seat_enrollment_info_tv, 16);
        sViewsWithIds.put(R.id.buy_single_course_btn, 17);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ValneTroBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is one past the highest slot, 17; a new ID entry needs this raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ValneTroBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order rather than slot order, starting with the
        // button at 17 and the coupon views at 13 to 15. A slot whose view is of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (Button) bindings[17]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (ImageView) bindings[8]
                , (TextView) bindings[16]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
