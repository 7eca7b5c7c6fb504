/*
 * Binds a card layout that contains a Lottie view. mapBindings walks the root's view tree into a
 * seven-slot array, and the private constructor casts each slot, root included, into the matching
 * public field of the base. It then clears the root's lookup tag, stores this binding on the root
 * and calls invalidateAll. With no variables and no observed fields, every rebind only sets the
 * dirty flag back to zero.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;

public class GiftBoxCardBinding extends GiftBoxCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.card_cv, 1);
        viewIdToIndex.put(R.id.titleTv, 2);
        viewIdToIndex.put(R.id.descTv, 3);
        viewIdToIndex.put(R.id.descTv_free, 4);
        viewIdToIndex.put(R.id.cta_mb, 5);
        // Six ids map to slots 1 through 6. Together with slot 0 for the root, the array size
        // passed below is 7.
        viewIdToIndex.put(R.id.gift_box_lottie, 6);
    }

    public GiftBoxCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }
    private GiftBoxCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the card_cv view, becomes groupCard, and slot 5, cta_mb, becomes ctaButton. The
        // other slots go to fields named like their ids, with the root at slot 0 passed as
        // rootLayout.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LottieAnimationView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // rootLayout has already been assigned by the superclass constructor from slot 0 before
        // this line runs.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
