/*
 * Resolves an offer row layout into the fields of ExpandableRowBindingBase: an outer linear
 * layout, an icon, description and end-time texts, and a claimed count with an image of users who
 * claimed. mapBindings fills a seven-slot array from the id table, and the root takes slot 0. The
 * private constructor casts the other six slots in the base constructor's order. Construction ends
 * with invalidateAll; since no variables are bound, each rebind only resets the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class OfferClaimBindingImpl extends ExpandableRowBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.offer_ll, 1);
        sViewsWithIds.put(R.id.offer_icon_iv, 2);
        sViewsWithIds.put(R.id.offer_descriptions_tv, 3);
        sViewsWithIds.put(R.id.offer_endtime_tv, 4);
        sViewsWithIds.put(R.id.claimed_count_tv, 5);
        sViewsWithIds.put(R.id.claimed_users_iv, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;

    public OfferClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the claimed count at slot 5 is passed first and
        // the outer linear layout at slot 1 last. The icon is cast to AppCompatImageView, so the
        // layout must use that class or a subclass there, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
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
            dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, which tells the caller that this layout accepts no variable with
     * that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
