/*
 * Wraps a vertical "more" item made of an image, an arrow icon, a ConstraintLayout container and a
 * title. The constructor finds these four views by id and passes them to the base class in slot
 * order. The dirty flag set there is cleared by the next rebind, which has no values to apply.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import payment.databinding.ImageTitleArrowBindingBase;

/**
 * Binding of layout payment_partner_vertical_more_item: the views of ImageTitleArrowBindingBase in its order, no variables.
 */
public class PaymentPartnerVerticalMoreItemBinding extends ImageTitleArrowBindingBase {
    /**
     * Slot order here is the base constructor's argument order: image, arrow, container, title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.arrow_icon, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    private long mDirtyFlags = -1L;

    public PaymentPartnerVerticalMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PaymentPartnerVerticalMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view after the root's plain tag is cleared on the line
        // above.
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
        // No observed fields exist, since the super call passes a field count of 0, so no change
        // is ever reported.
        return false;
    }
}
