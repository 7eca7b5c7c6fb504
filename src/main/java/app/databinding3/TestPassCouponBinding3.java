/*
 * Binds a coupon row to a TestPassCouponItem and a CouponActionListener. The coupon's code decides
 * whether the apply text or the applied-coupon layout shows, and two text views forward clicks to
 * the listener. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings then works from a snapshot of the bits, where 0x1 is the coupon, 0x2 the
 * listener and 0x4 a full invalidation. onItemClick reads both variables at click time, so each
 * click uses whatever was last set.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import app.pass.CouponActionListener;
import app.listener.IndexedClickListener;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem;

public class TestPassCouponBinding3 extends CouponBaseBinding implements IndexedClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only these two views are found by id; slots 1 to 3 are not in this table and are filled
        // by mapBindings from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_success_iv, 4);
        sViewsWithIds.put(R.id.coupon_success_tv, 5);
    }

    /**
     * Shadows the base field of the same name: here it is the layout at slot 2, while
     * super.couponLayout is slot 0. executeBindings toggles this one.
     */
    private final ConstraintLayout couponLayout;
    /**
     * Built with id 2, the case in onItemClick that calls onCouponViewed.
     */
    private final View.OnClickListener removeCouponListener;
    /**
     * Built with id 1, the case in onItemClick that calls onCouponClicked.
     */
    private final View.OnClickListener applyCouponListener;
    private long mDirtyFlags;

    public TestPassCouponBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TestPassCouponBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        mDirtyFlags = -1L;
        // The tags are cleared on all four bound views: the base's layout and two text views, then
        // the private layout at slot 2.
        super.couponLayout.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        couponLayout = (ConstraintLayout) bindings[2];
        couponLayout.setTag(null);
        setRootTag(root);
        // The listeners exist before invalidateAll, so they are ready when the first binding pass
        // attaches them.
        removeCouponListener = new IndexedClickListener(this, 2);
        applyCouponListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(CouponActionListener viewModel) {
        this.couponViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings checks, so a new listener changes no
            // view; it is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCoupon(TestPassCouponItem coupon) {
        this.testPassCoupon = coupon;
        synchronized (this) {
            // Bit 0x1 makes the next pass recompute both visibilities from this coupon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int listenerId, View callbackArg_0) {
        boolean booleanUseProxy;
        switch (listenerId) {
        case 1: {
            // Both fields are copied to locals, so the null check and the call see the same
            // listener object.
            TestPassCouponItem testPassCouponProxy = this.testPassCoupon;
            CouponActionListener couponViewModelProxy = this.couponViewModel;
            // With no listener set the click is dropped, while a null coupon is still passed on.
            booleanUseProxy = (couponViewModelProxy != null);
            if (booleanUseProxy) {
                couponViewModelProxy.onCouponClicked(callbackArg_0, testPassCouponProxy);
            }
            break;
        }
        case 2: {
            TestPassCouponItem testPassCouponProxy = this.testPassCoupon;
            CouponActionListener couponViewModelProxy = this.couponViewModel;
            booleanUseProxy = (couponViewModelProxy != null);
            if (booleanUseProxy) {
                couponViewModelProxy.onCouponViewed(callbackArg_0, testPassCouponProxy);
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared together under the lock, so a setter called during
            // this pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TestPassCouponItem testPassCoupon = this.testPassCoupon;
        String testPassCouponGetCouponCode = null;
        int applyCouponVisibility = 0;
        int couponLayoutVisibility = 0;
        boolean utilsIsEmptyTestPassCouponGetCouponCode = false;
        long dirtyFlagsTestPassCoupon = dirtyFlags & 0x5L;
        // Runs for a new coupon or a full invalidation. For example, a null coupon leaves the code
        // null, TextUtils.isEmpty returns true, so titleText becomes VISIBLE and the slot 2 layout
        // INVISIBLE.
        if (dirtyFlagsTestPassCoupon != 0) {
            if (testPassCoupon != null) {
                testPassCouponGetCouponCode = testPassCoupon.getCouponCode();
            }
            utilsIsEmptyTestPassCouponGetCouponCode = TextUtils.isEmpty(testPassCouponGetCouponCode);
            if (dirtyFlagsTestPassCoupon != 0) {
                if (utilsIsEmptyTestPassCouponGetCouponCode) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }
            // The apply action shows while no coupon code is set, the applied-coupon layout otherwise.
            applyCouponVisibility = utilsIsEmptyTestPassCouponGetCouponCode ? View.VISIBLE : View.INVISIBLE;
            couponLayoutVisibility = utilsIsEmptyTestPassCouponGetCouponCode ? View.INVISIBLE : View.VISIBLE;
        }
        // Only a full invalidation reattaches the click listeners; the constructor's invalidateAll
        // makes the first pass do it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(this.applyCouponListener);
            this.descriptionText.setOnClickListener(this.removeCouponListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(applyCouponVisibility);
            this.couponLayout.setVisibility(couponLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, yet executeBindings tests 0x5 for visibility, so a full
            // invalidation also refreshes both visibilities.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Known ids go to the typed setter and return true; a value of the wrong type fails with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CouponActionListener) variable);
            return true;
        }
        if (BR.coupon == variableId) {
            setCoupon((TestPassCouponItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind from here.
        return false;
    }
}
