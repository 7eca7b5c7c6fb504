/*
 * Binds a referral strip layout and hands its views to the ProfileImageBinding constructor.
 * mapBindings fills a four-slot array: slots 1 to 3 (referralStripComponent, userImage_IV and
 * stripInformation_TV) go to the superclass, while the MaterialCardView root in slot 0 stays in a
 * private field. No variables or observed fields are bound, so the dirty mask alone tracks pending
 * work.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ReferralStripBinding extends ProfileImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.referralStripComponent, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.userImage_IV, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.stripInformation_TV, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public ReferralStripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReferralStripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 to match the superclass parameter order. Slot 2 must hold
        // a NetworkCircularImageView, or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[2]
            );
        // Assigned after super because no field of this class can be written before the superclass
        // constructor returns.
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is non-zero, which is all hasPendingBindings tests, so the binding counts as
            // pending until executeBindings clears it.
            dirtyBits = 0x2L;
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
