/*
 * Binds one coupon row and routes its clicks to a handler. setCoupon and setCardData, or
 * setVariable with their BR ids, store a CouponItem and a CouponClickListener in the parent's
 * fields, set dirty bits and request a rebind. executeBindings then copies and clears the flags
 * under a lock, and chooses whether titleText or rootLayout is visible from whether the coupon has
 * a code. Two IndexedClickListener objects are created once in the constructor and call back into
 * onItemClick with ids 1 and 2. onItemClick reads the current coupon and handler at click time.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;

import app.listener.IndexedClickListener;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.viewType.CouponItem;

import coupon.CouponClickListener;

public class CouponItemBinding4 extends CouponItemBinding3 implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Only slots 4 and 5 are located by id; the other mapped slots are the views that
        // mapBindings finds through the layout's binding tags.
        sViewsWithIds.put(R.id.coupon_success_iv, 4);
        sViewsWithIds.put(R.id.coupon_success_tv, 5);
    }

    /**
     * Bit 0x1 marks the coupon, 0x2 the handler and 0x4 a full rebind; -1 sets every bit until the
     * constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener applyCouponListener;
    @NonNull
    private final android.view.View.OnClickListener removeCouponListener;

    public CouponItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes
                        , sViewsWithIds));
    }

    private CouponItemBinding4(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The 0 means no observable fields are tracked; the mapped slots are passed in the order
        // the parent's constructor expects, not in slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Slot 2 is a ConstraintLayout inside the row, separate from the container in slot 0; its
        // visibility is what executeBindings switches.
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Each listener reports its fixed id to onItemClick. Because the handler is read at click
        // time, replacing the handler later needs no new listener.
        this.applyCouponListener = new IndexedClickListener(this, 1);
        this.removeCouponListener = new IndexedClickListener(this, 2);
        // Sets bit 0x4, so the first executeBindings pass attaches the listeners and computes both
        // visibilities.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the two variable bits, and on its own it passes both the
            // listener check (0x4) and the visibility check (0x5).
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String couponCode = null;
        int applyButtonVisibility = 0;
        int rootLayoutVisibility = 0;
        boolean couponCodeIsEmpty = false;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x5 means the coupon changed or a full rebind is due. Bit 0x2 alone, from setCardData,
        // skips this branch and every view update below.
        if ((dirtyFlags & 0x5L) != 0) {
            // read coupon == null ? null : coupon.getCouponCode()
            couponCode = ((mCoupon) == (null)) ? (null) : (mCoupon.getCouponCode());
            // A null coupon gives a null code, and isEmpty treats null and "" alike. Both cases
            // make titleText VISIBLE and rootLayout INVISIBLE; a non-empty code gives the reverse.
            couponCodeIsEmpty = TextUtils.isEmpty(couponCode);
            if ((dirtyFlags & 0x5L) != 0) {
                if (couponCodeIsEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // the apply button shows while no code is set, the applied state once a code exists
            applyButtonVisibility = couponCodeIsEmpty ? View.VISIBLE : View.INVISIBLE;
            // INVISIBLE rather than GONE keeps the hidden view's space reserved, so the row keeps
            // its layout when the state flips.
            rootLayoutVisibility = couponCodeIsEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        // Listeners are attached only on a full rebind, meaning the constructor's pass or a later
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(this.applyCouponListener);
            // subtitleText gets the id-2 listener, which ends up in onRemoveCouponClick.
            this.subtitleText.setOnClickListener(this.removeCouponListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both values come from the same empty test, so exactly one of the two views is
            // visible after a pass.
            this.titleText.setVisibility(applyButtonVisibility);
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }

    @Override
    public void setCoupon(@Nullable CouponItem coupon) {
        // The parent's field is written before the flag is raised, so the scheduled pass reads the
        // new coupon. notifyPropertyChanged then tells observers of this binding about BR.coupon.
        super.mCoupon = coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        // Only schedules a pass, so several setter calls made before that pass are merged into one
        // executeBindings run.
        super.requestRebind();
    }

    @Override
    public void setCardData(@Nullable CouponClickListener couponHandler) {
        // The handler gets bit 0x2, but executeBindings never acts on that bit alone, because the
        // listeners look up couponHandler only when clicked.
        super.couponHandler = couponHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponHandler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int Type, @Nullable android.view.View callbackArg_0) {
        // The Type value is the id given to each IndexedClickListener: 1 means apply and 2 means
        // remove. Any other value does nothing.
        switch (Type) {
            // Apply click: the clicked view and the current coupon, which may be null, go to the
            // handler. A null handler means the click is ignored.
            case 1: {
                // localize variables for thread safety
                CouponItem coupon = super.mCoupon;
                CouponClickListener couponHandler = super.couponHandler;
                if ((couponHandler) != (null)) {
                    couponHandler.onApplyCouponClick(callbackArg_0, coupon);
                }
                break;
            }
            // Remove click: same lookup as case 1, but ends in onRemoveCouponClick.
            case 2: {
                // localize variables for thread safety
                CouponItem coupon = super.mCoupon;
                CouponClickListener couponHandler = super.couponHandler;
                if ((couponHandler) != (null)) {
                    couponHandler.onRemoveCouponClick(callbackArg_0, coupon);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known ids. A value of the wrong type fails the cast with a
        // ClassCastException, and any other id returns false.
        if (BR.coupon == variableId) {
            setCoupon((CouponItem) variable);
            return true;
        }
        if (BR.couponHandler == variableId) {
            setCardData((CouponClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever marks this
        // binding dirty.
        return false;
    }
}
