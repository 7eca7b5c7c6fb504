/*
 * Binds a request-call form whose twelve views have ids and which has no variables. The id table
 * places each view in slots 1 to 12, mapBindings fills the array in one walk of the root, and the
 * constructor casts each slot to the type at the same position in RequestCallDialogBaseBinding's
 * constructor. After that the binding only clears and sets its dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout lead_generation_fragment: the views of RequestCallDialogBaseBinding in its order, no variables.
 */
public class LeadGenerationFragmentBinding extends RequestCallDialogBaseBinding {
    /**
     * The slot numbers fix the order of the constructor's arguments, so slot n must line up with
     * the base's nth view parameter.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.isd_code_tv, 5);
        sViewsWithIds.put(R.id.mobile_number_et, 6);
        sViewsWithIds.put(R.id.number_label_tv, 7);
        sViewsWithIds.put(R.id.subtitle_tv, 8);
        sViewsWithIds.put(R.id.number_card, 9);
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.coordinator_layout, 11);
        // Slot 12 is the highest, so the count passed to mapBindings must be at least 13.
        sViewsWithIds.put(R.id.request_call_button, 12);
    }

    private long mDirtyFlags = -1L;

    public LeadGenerationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 13 is the root in slot 0 plus the twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LeadGenerationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 9 are both MaterialCardView, slots 1 and 10 are both ConstraintLayout, and
        // several slots are TextViews. Swapping any two of the same type compiles, but it hands
        // the base the wrong view.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.google.android.material.card.MaterialCardView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.EditText) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (com.google.android.material.card.MaterialCardView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11],
                (com.google.android.material.button.MaterialButton) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first binding pass.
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
                // Nonzero from construction until executeBindings clears the flag.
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
        // Returns false for every id, because the form's input is not tied to any variable here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
