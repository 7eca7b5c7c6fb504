/*
 * Binds the pass bottom sheet: a `MaterialCardView` root holding two containers with included
 * layouts, plus four views found by id. The three included bindings are registered as children.
 * Invalidation, pending checks and execution all pass down to them, so this binding is clean only
 * when they are.
 */
package pass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_pass.R;

public class TbPassBottomSheetBindingImpl extends TbPassBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots, matching the ten passed to `mapBindings`. Slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The container in slot 1 holds the included details header, which is bound into slot 3.
        sIncludes.setIncludes(
            1, new String[] {"tb_pass_bottomsheet_item_header"}, new int[] {3}, new int[] {com.dornerio.tbapp.payment.R.layout.tb_pass_bottomsheet_item_header});
        // The container in slot 2 holds two includes: the coupon row in slot 4 and the buy button
        // in slot 5.
        sIncludes.setIncludes(
            2, new String[] {"course_pass_item_couponcode", "course_pass_item_buy_button"}, new int[] {4, 5}, new int[] {com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode, com.dornerio.tbapp.base_pass.R.layout.course_pass_item_buy_button});
        sViewsWithIds = new SparseIntArray();
        // The plain views found by id take the remaining slots, 6 to 9.
        sViewsWithIds.put(R.id.compose_view, 6);
        sViewsWithIds.put(R.id.globalPassPromoBanner, 7);
        sViewsWithIds.put(R.id.tb_pass_container_rv, 8);
        sViewsWithIds.put(R.id.crossImage, 9);
    }

    private final com.google.android.material.card.MaterialCardView mboundView0;

    public TbPassBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TbPassBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves dirty bits 0 to 2. That is why `invalidateAll` uses
        // 0x8, which is bit 3.
        super(bindingComponent, root, 3
            , (pass.databinding.BuyPassLayoutBinding) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (payment.databinding.PaymentInfoBaseBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (pass.databinding.CouponApplyBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.clFullDetailsCategoryContainer.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.llParentContainer.setTag(null);
        // Registers each include as a child of this binding, so the three are tied to this
        // binding's lifecycle.
        setContainedBinding(buyPassLayout);
        setContainedBinding(includeDetailsTab);
        setContainedBinding(includeTvCouponCode);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs any pending work in the includes in a fixed order: details, coupon, then buy pass.
        // This binding has no expressions of its own.
        ViewDataBinding.executeBindingsOn(includeDetailsTab);
        ViewDataBinding.executeBindingsOn(includeTvCouponCode);
        ViewDataBinding.executeBindingsOn(buyPassLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any include still has unexecuted bindings. It
        // checks in the same order as execution.
        if (includeDetailsTab.hasPendingBindings()) {
            return true;
        }
        if (includeTvCouponCode.hasPendingBindings()) {
            return true;
        }
        if (buyPassLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sets only bit 3, above the three field bits, to mark a full rebind.
            mDirtyFlags = 0x8L;
        }
        // Every include is invalidated before this binding requests its own rebind, so one pass
        // refreshes all of them.
        includeDetailsTab.invalidateAll();
        includeTvCouponCode.invalidateAll();
        buyPassLayout.invalidateAll();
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
