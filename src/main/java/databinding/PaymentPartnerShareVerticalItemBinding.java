/*
 * Provides ShareBaseBinding with the five views of an item layout: a container, two icons and two
 * texts, all found by id and none bound to data. The id table sets slots 1 to 5 and the
 * constructor passes them in that order. The two ImageView slots 2 and 3 and the two TextView
 * slots 4 and 5 are therefore told apart only by position.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import payment.databinding.ShareBaseBinding;

/**
 * Binding of layout payment_partner_share_vertical_item: the views of ShareBaseBinding in its order, no variables.
 */
public class PaymentPartnerShareVerticalItemBinding extends ShareBaseBinding {
    /**
     * With the root in slot 0, these five ids need six slots, the count given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.share_icon, 2);
        sViewsWithIds.put(R.id.content_icon, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
    }

    /**
     * Replaced by a single bit when the constructor calls invalidateAll, then zeroed by each
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public PaymentPartnerShareVerticalItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PaymentPartnerShareVerticalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
