/*
 * Gives typed access to eighteen views of an inflated form root, among them layouts, cards, icons,
 * texts, an input field, a coordinator layout and a submit button, with no data bound into them.
 * The public constructor maps the views by id into a nineteen-slot array, and the private one
 * passes slots 1 to 18 to the superclass in slot order. It then tags the root and calls
 * invalidateAll. The rebind that follows reaches executeBindings, which only clears the dirty
 * mark.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.FormBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout request_a_call_2_fragment: the views of FormBaseBinding in its order, no variables.
 */
public class RequestACall2FragmentBinding extends FormBaseBinding {
    /**
     * Each id's slot number fixes which superclass parameter receives that view, so the slot
     * numbers here and the casts in the private constructor must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.header_card, 2);
        sViewsWithIds.put(R.id.header_icon, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.amount_card, 6);
        sViewsWithIds.put(R.id.amount_text, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.input_field, 9);
        sViewsWithIds.put(R.id.helper_text, 10);
        sViewsWithIds.put(R.id.error_text, 11);
        sViewsWithIds.put(R.id.footer_text, 12);
        sViewsWithIds.put(R.id.footer_card, 13);
        sViewsWithIds.put(R.id.button_layout, 14);
        sViewsWithIds.put(R.id.coordinator_layout, 15);
        sViewsWithIds.put(R.id.submit_button, 16);
        sViewsWithIds.put(R.id.close_icon, 17);
        sViewsWithIds.put(R.id.promo_card, 18);
    }

    /**
     * -1L has all bits set, which reads as pending until invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public RequestACall2FragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 19 is the root in slot 0 plus the eighteen ids, numbered 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private RequestACall2FragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, such as EditText for slot 9 and
        // MaterialButton for slot 16, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5],
                (MaterialCardView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (EditText) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (MaterialCardView) bindings[13],
                (ConstraintLayout) bindings[14],
                (CoordinatorLayout) bindings[15],
                (MaterialButton) bindings[16],
                (ImageView) bindings[17],
                (MaterialCardView) bindings[18]);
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

    /**
     * Rejects every variable id, as nothing is stored.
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
