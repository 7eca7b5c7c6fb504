/*
 * Wraps a vertical partner item with fifteen id-mapped views: a title, two ConstraintLayouts,
 * seven ImageViews, a Button, three more TextViews and a ProgressBar. The constructor resolves
 * them by id into one array and passes them to the base class in slot order, so slot numbers and
 * argument positions must stay in step. Rebinds only clear a dirty flag, since nothing is bound to
 * a variable.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import payment.databinding.ProgressBindingBase;

/**
 * Binding of layout payment_partner_vertical_item: the views of ProgressBindingBase in its order, no variables.
 */
public class PaymentPartnerVerticalItemBinding extends ProgressBindingBase {
    /**
     * Slot numbers 1 to 15 here must match the cast at the same index in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.header_icon, 3);
        sViewsWithIds.put(R.id.footer_layout, 4);
        sViewsWithIds.put(R.id.first_icon, 5);
        sViewsWithIds.put(R.id.second_icon, 6);
        sViewsWithIds.put(R.id.third_icon, 7);
        sViewsWithIds.put(R.id.fourth_icon, 8);
        sViewsWithIds.put(R.id.fifth_icon, 9);
        sViewsWithIds.put(R.id.sixth_icon, 10);
        sViewsWithIds.put(R.id.action_button, 11);
        sViewsWithIds.put(R.id.primary_text, 12);
        sViewsWithIds.put(R.id.secondary_text, 13);
        sViewsWithIds.put(R.id.tertiary_text, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    private long mDirtyFlags = -1L;

    public PaymentPartnerVerticalItemBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: index 0 for the root and one per mapped id, the largest being 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PaymentPartnerVerticalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the declared widget type; if the view with that id in the layout is of
        // another type, the cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (Button) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (ProgressBar) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit 1 rather than clearing, so hasPendingBindings stays true until
            // executeBindings runs.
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
        // Returns false for every id, telling the caller that this layout takes no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
