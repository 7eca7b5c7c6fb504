/*
 * Ties the views of a card-entry layout to typed fields. The public constructor has mapBindings
 * walk the inflated tree into a 16-slot array. The private constructor casts each slot, hands the
 * views to the superclass, marks the binding dirty and schedules a rebind. The layout has no
 * variables and no observed fields, so a binding pass only clears mDirtyFlags, and
 * hasPendingBindings just reports whether that has happened since the last invalidateAll.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class CardFormBinding extends FormInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is left for the
        // root, which is why the array size is 16 for 15 ids. Slot numbers must match the casts in
        // the private constructor: R.id.et_card_number goes to 3 and bindings[3] is cast to
        // TextInputEditText. Moving an id without its cast gives a ClassCastException, or the
        // wrong view if the types happen to agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label1, 1);
        sViewsWithIds.put(R.id.ti_card_number, 2);
        sViewsWithIds.put(R.id.et_card_number, 3);
        sViewsWithIds.put(R.id.iv_card_type, 4);
        sViewsWithIds.put(R.id.tv_label2, 5);
        sViewsWithIds.put(R.id.ti_expiry_on, 6);
        sViewsWithIds.put(R.id.et_expiry_on, 7);
        sViewsWithIds.put(R.id.tv_label3, 8);
        sViewsWithIds.put(R.id.iv_info, 9);
        sViewsWithIds.put(R.id.ti_cvv, 10);
        sViewsWithIds.put(R.id.et_cvv, 11);
        sViewsWithIds.put(R.id.tv_label4, 12);
        sViewsWithIds.put(R.id.ti_name, 13);
        sViewsWithIds.put(R.id.et_name, 14);
        sViewsWithIds.put(R.id.btn_proceed, 15);
    }
    /**
     * Non-zero means a binding pass is still owed; this class only ever reads whether it is zero.
     */
    private long mDirtyFlags;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public CardFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order. The 0 is the
        // local field count, since this layout observes nothing.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
        );
        this.mDirtyFlags = -1L;
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then stores this binding on
        // root so it can be looked up from the view.
        this.cardView.setTag(null);
        setRootTag(root);
        // Overwrites the -1 with 0x1 and schedules the first pass, so the binding reports pending
        // work until executeBindings runs.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
