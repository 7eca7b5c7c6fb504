/*
 * Binds a referral item layout to the fields of ReferralEarnBindingBase. The constructor fills
 * sixteen slots from the id map, passes fifteen of them to the base in the base's parameter order,
 * then keeps the root at index 0 in a private field, clears its tag and registers this binding on
 * the view. No variables or observed fields exist, so invalidateAll and executeBindings only set
 * and clear a single dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class ReferralEarnItemBinding extends ReferralEarnBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.back_arrow_refer_iv, 1);
        sViewsWithIds.put(R.id.refer_earn_Strip_CL, 2);
        sViewsWithIds.put(R.id.strip_giftBox_IV, 3);
        sViewsWithIds.put(R.id.referEarn_TV, 4);
        sViewsWithIds.put(R.id.referral_iv, 5);
        sViewsWithIds.put(R.id.bottomcard_referral_cl, 6);
        sViewsWithIds.put(R.id.courseTitle_tv, 7);
        sViewsWithIds.put(R.id.vertical_divider, 8);
        sViewsWithIds.put(R.id.main_heading_TV, 9);
        sViewsWithIds.put(R.id.referral_item_root, 10);
        sViewsWithIds.put(R.id.students_earned_tv, 11);
        sViewsWithIds.put(R.id.buttons_cardview, 12);
        sViewsWithIds.put(R.id.coupon_code_shown_button, 13);
        sViewsWithIds.put(R.id.coupon_code_copied_button, 14);
        sViewsWithIds.put(R.id.invite_friends_ll, 15);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ReferralEarnItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private ReferralEarnItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[12]
            , (Button) bindings[14]
            , (Button) bindings[13]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (View) bindings[8]
            );
        // The base has no root field, so the root is read here, after super returns, from index 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Runs under the same lock as invalidateAll, so an invalidation made after this
                // point leaves the flag at 1 rather than being lost mid-write.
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
