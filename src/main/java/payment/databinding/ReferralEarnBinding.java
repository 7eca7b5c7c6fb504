/*
 * Binds a refer-and-earn layout to the fields of CheckoutBaseBinding, using the same view ids that
 * ReferralEarnItemBinding maps but adding two coin images and leaving out the course title and
 * divider. The constructor fills sixteen slots, passes fifteen views to the parent and keeps the
 * root, which it does not pass up, in a private field. It binds no variables, so later rebinds
 * only clear the dirty flag.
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

public class ReferralEarnBinding extends CheckoutBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.back_arrow_refer_iv, 1);
        sViewsWithIds.put(R.id.refer_earn_Strip_CL, 2);
        sViewsWithIds.put(R.id.strip_giftBox_IV, 3);
        sViewsWithIds.put(R.id.referEarn_TV, 4);
        sViewsWithIds.put(R.id.top_right_coins_iv, 5);
        sViewsWithIds.put(R.id.bottom_left_coins_iv, 6);
        sViewsWithIds.put(R.id.referral_iv, 7);
        sViewsWithIds.put(R.id.bottomcard_referral_cl, 8);
        sViewsWithIds.put(R.id.main_heading_TV, 9);
        sViewsWithIds.put(R.id.referral_item_root, 10);
        sViewsWithIds.put(R.id.students_earned_tv, 11);
        sViewsWithIds.put(R.id.buttons_cardview, 12);
        sViewsWithIds.put(R.id.coupon_code_shown_button, 13);
        sViewsWithIds.put(R.id.coupon_code_copied_button, 14);
        sViewsWithIds.put(R.id.invite_friends_ll, 15);
    }

    private long dirtyFlags = -1L;
    /**
     * Root view from index 0, held here because it is not among the fifteen views handed to the
     * parent.
     */
    private final ConstraintLayout rootLayout;

    public ReferralEarnBinding(final DataBindingComponent bindingComponent, final View view) {
        // Sixteen slots: the root at 0 and fifteen id-mapped views at 1 to 15.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private ReferralEarnBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (Button) bindings[14]
            , (Button) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (ImageView) bindings[5]
            );
        // The root can only be stored after super returns, because instance fields cannot be
        // assigned before the superclass constructor runs.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
