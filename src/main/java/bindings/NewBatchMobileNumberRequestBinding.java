/*
 * Binds a layout with nine looked-up views, from card_view through vertical_divider, placing them
 * in slots 1 to 9 of a ten-slot array and passing them to MobileNumberBaseBinding in slot order.
 * Among them are an EditText for mob_number_et and a MaterialButton for request_new_batch_button.
 * The binding reads neither, since no variables exist and executeBindings only clears mDirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding2.MobileNumberBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout new_batch_mobile_number_request: the views of MobileNumberBaseBinding in its order, no variables.
 */
public class NewBatchMobileNumberRequestBinding extends MobileNumberBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.country_code_tv, 3);
        // mbound_view1 and mbound_view0 are looked up by id like the others, in slots 4 and 7, and
        // both are cast to ConstraintLayout.
        sViewsWithIds.put(R.id.mbound_view1, 4);
        sViewsWithIds.put(R.id.mob_number_et, 5);
        sViewsWithIds.put(R.id.mob_number_tv, 6);
        sViewsWithIds.put(R.id.mbound_view0, 7);
        sViewsWithIds.put(R.id.request_new_batch_button, 8);
        sViewsWithIds.put(R.id.vertical_divider, 9);
    }

    private long mDirtyFlags = -1L;

    public NewBatchMobileNumberRequestBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the root slot plus the nine ids above; every value in sViewsWithIds must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NewBatchMobileNumberRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.card.MaterialCardView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (android.widget.EditText) bindings[5],
                (android.widget.TextView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (com.google.android.material.button.MaterialButton) bindings[8],
                (android.view.View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag this binding uses; any non-zero value reads as pending.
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
        // Reports no field change, because the 0 passed to super registers no observed fields.
        return false;
    }
}
