/*
 * Binds a card layout with 26 identified views, among them a radio button, price and offer text,
 * two Lottie views and timer views. mapBindings collects them into a 27-slot array, and the
 * constructor casts each slot to the type the superclass expects and passes it on. The constructor
 * keeps the ConstraintLayout root privately and schedules a first pass. The layout has no
 * variables or observed fields, so the binding pass only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class PassCardBinding extends OptionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 26 in this order; slot 0 is the root and needs no id. Adding
        // a view means adding an id here, raising the array size in the public constructor and
        // adding a cast in the private one, or the view is never placed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passCard, 1);
        sViewsWithIds.put(R.id.pass_maincard_container_cl, 2);
        sViewsWithIds.put(R.id.radioPassSelect, 3);
        sViewsWithIds.put(R.id.payment_failed_state_iv, 4);
        sViewsWithIds.put(R.id.pass_title_cl, 5);
        sViewsWithIds.put(R.id.pass_title_tv, 6);
        sViewsWithIds.put(R.id.imageView17, 7);
        sViewsWithIds.put(R.id.validityTv, 8);
        sViewsWithIds.put(R.id.bestOfferTv, 9);
        sViewsWithIds.put(R.id.offerTv, 10);
        sViewsWithIds.put(R.id.old_price_tv, 11);
        sViewsWithIds.put(R.id.new_price_tv, 12);
        sViewsWithIds.put(R.id.coupon_applied_container_cl, 13);
        sViewsWithIds.put(R.id.tick_animation_lav, 14);
        sViewsWithIds.put(R.id.offer_applied_tv, 15);
        sViewsWithIds.put(R.id.your_saving_tv, 16);
        sViewsWithIds.put(R.id.rupees_tv, 17);
        sViewsWithIds.put(R.id.celebration_animation_lav, 18);
        sViewsWithIds.put(R.id.coupon_description_tv, 19);
        sViewsWithIds.put(R.id.offer_layout, 20);
        sViewsWithIds.put(R.id.coupon_offer_timer, 21);
        sViewsWithIds.put(R.id.lucky_deal_timer_tv, 22);
        sViewsWithIds.put(R.id.timer_card, 23);
        sViewsWithIds.put(R.id.timer_iv, 24);
        sViewsWithIds.put(R.id.lucky_deal_timer, 25);
        sViewsWithIds.put(R.id.offer_icon_iv, 26);
    }
    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PassCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 must be one more than the highest slot number in the static block; a smaller
        // array leaves no room for the last ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PassCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order. bindings[9], holding
        // R.id.bestOfferTv, comes first, and bindings[3], the RadioButton at R.id.radioPassSelect,
        // is twentieth. A mismatch between a slot and its cast type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (com.airbnb.lottie.LottieAnimationView) bindings[14]
                , (com.google.android.material.card.MaterialCardView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
        );
        // Starts at -1 so every flag bit is set; invalidateAll below narrows it to 0x1, which
        // still counts as pending.
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's inflation tag before setRootTag stores this binding on it, letting the
        // binding be looked up from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables and so every id is unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can require a
        // rebind.
        return false;
    }
}
