/*
 * Binds the checkout screen: a root ConstraintLayout wraps an inner ConstraintLayout that contains
 * two included layouts. The screen also has toolbar, product, price, coupon, instalment,
 * payment-method, free-product and empty-state views found by id. The private constructor casts
 * slots 2 to 45 into the base class, links both included bindings as children and clears the tags
 * of the two container views. No variables or observable fields are declared, so executeBindings,
 * hasPendingBindings and invalidateAll only maintain one dirty flag and forward to the two
 * included bindings.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.CouponBinding;

import com.dornerio.tbapp.ui.R;

/**
 * Binding for the checkout layout: a root, an inner container at slot 1 holding two included
 * layouts, and 43 id-tagged views, 46 slots in all.
 */
public class PaymentCheckoutBinding extends PaymentOfferBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 46 here must match the slot count passed to mapBindings and cover every index used
        // below, 0 through 45.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The includes live under slot 1, the inner container, not under the root:
        // coupon_code_layout fills slot 2 and instalment_layout fills slot 3. The coupon layout
        // resolves through the imported R, while the instalment layout and every id below come
        // from the payment module's R.
        sIncludes.setIncludes(1,
                new String[] {"coupon_code_layout", "instalment_layout"},
                new int[] {2, 3},
                new int[] {R.layout.coupon_code_layout,
                        com.dornerio.tbapp.payment.R.layout.instalment_layout});
        // Slots 4 to 45 are found by id. A view missing from the inflated layout leaves its slot
        // null, and that null reaches the base-class field unchanged.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.toolbar_content_container, 4);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.back_arrow_iv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.user_details_bar, 6);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.product_details_container, 7);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_product_title, 8);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.product_details_br, 9);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_off, 10);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.watch_iv, 11);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_time, 12);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_old_cost, 13);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_new_cost, 14);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.line1, 15);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_amount_saved, 16);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_coupon_applied, 17);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_coupon_code, 18);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.line3, 19);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_payable_title, 20);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_payable_amt, 21);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.group_apply_coupon, 22);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.group_coupon_applied, 23);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.line_payment_type, 24);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.iv_payment_type, 25);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_payment_part_title, 26);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_payment_part_subtitle, 27);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_payment_part_interval, 28);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_payment_part_change, 29);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_last_instalment_price, 30);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.group_payment_in_part, 31);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.fl_container, 32);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.main_pm_rv, 33);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.view_disable_layout, 34);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.other_payment_container, 35);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.other_payments_header, 36);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.other_payments_iv, 37);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.other_payments_title, 38);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.other_payments_subtitle, 39);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.free_product_container, 40);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.free_product_title_iv, 41);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.free_product_title_tv, 42);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.free_product_subtitle_tv, 43);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.free_button_claim_bt, 44);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.tv_no_payment, 45);
    }
    // views
    private final ConstraintLayout mBoundView0;
    /**
     * The inner container at slot 1 is kept here only so its tag can be cleared; the base class
     * never receives it.
     */
    private final ConstraintLayout mBoundView1;

    /**
     * Public entry point: walks the inflated tree once to fill the 46-slot array, then hands it to
     * the private constructor.
     */
    public PaymentCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private PaymentCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. Arguments follow the base constructor's parameter order, not
        // slot order: the back arrow at slot 5 comes first, the coupon binding at slot 2 second,
        // and the instalment binding at slot 3 twelfth. Each cast throws ClassCastException at
        // construction if the layout's view type differs, so changing a type in the XML needs a
        // matching change here and in the base class.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[5]
                , (CouponBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[32]
                , (android.widget.Button) bindings[44]
                , (androidx.cardview.widget.CardView) bindings[40]
                , (android.widget.TextView) bindings[43]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (androidx.constraintlayout.widget.Group) bindings[22]
                , (androidx.constraintlayout.widget.Group) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[31]
                , (PayInPartBinding) bindings[3]
                , (android.widget.ImageView) bindings[25]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[38]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[34]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[45]
        );
        // Both included bindings get this binding as their parent before invalidateAll runs below,
        // so the children are already linked when the first rebind is requested.
        this.setContainedBinding(includedHeader);
        this.setContainedBinding(includedSummary);
        // The root and inner-container tags are cleared because they only served the mapping.
        // setRootTag then registers this binding on the root.
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mBoundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Own flags are cleared first under the lock, then each child runs its pending bindings in
        // turn. Both children are forwarded even though this layout binds nothing itself.
        ViewDataBinding.executeBindingsOn(includedHeader);
        ViewDataBinding.executeBindingsOn(includedSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, after the own flags. The first child with pending
        // work makes the result true without checking the rest.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 shifted left by the two local fields, the bit above both field bits. Each
            // child is invalidated before requestRebind, so one rebind pass runs through
            // executeBindings into both children.
            this.mDirtyFlags = 4;
        }
        includedHeader.invalidateAll();
        includedSummary.invalidateAll();
        requestRebind();
    }


    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * No layout variables exist, so every id, known or not, returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Without observable fields, no change notification can affect the views, so false is returned
     * for every field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
