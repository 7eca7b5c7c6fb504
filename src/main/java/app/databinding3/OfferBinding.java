/*
 * Binds an offer card: a ConstraintLayout root with a linear layout, an icon, description and
 * end-time texts, a claimed count and a claimed-users image, mapped by id into a seven-slot array.
 * The private constructor passes six views to the superclass, clears the root's tag, sets the root
 * tag and invalidates. executeBindings writes nothing to the views; it only clears the flag that
 * invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class OfferBinding extends ImageTextsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0x1 after construction and zero after each executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout mboundView0;

    static {
        // Six ids fill slots 1 to 6, so mapBindings is given 7 slots including the root.
        sViewsWithIds.put(R.id.offer_ll, 1);
        sViewsWithIds.put(R.id.offer_icon_iv, 2);
        sViewsWithIds.put(R.id.offer_descriptions_tv, 3);
        sViewsWithIds.put(R.id.offer_endtime_tv, 4);
        sViewsWithIds.put(R.id.claimed_count_tv, 5);
        sViewsWithIds.put(R.id.claimed_users_iv, 6);
    }

    public OfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
                // Any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private OfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass parameter order: slot 5 (claimed_count_tv) first and slot 1
        // (offer_ll) last.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root so it is not read again as a binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
