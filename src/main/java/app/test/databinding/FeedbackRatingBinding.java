/*
 * Binds a rating card of 16 views to its parent binding's fields, with no variables or
 * observables. mapBindings fills a 16-slot array from the id table with the root card in slot 0,
 * and the private constructor casts the slots and passes them to the parent in its parameter
 * order. Five image slots (6, 8, 10, 12, 14) are each followed by a text slot in the table. The
 * dirty flags follow one cycle: invalidateAll sets them and requests a rebind, executeBindings
 * clears them, and hasPendingBindings reads them.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.test.R;

public class FeedbackRatingBinding extends StatusBinding {

    /**
     * Null: the card includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * The root is a MaterialCardView, so slot 0 is cast to that type rather than to a layout
     * class.
     */
    private final MaterialCardView rootCard;
    /**
     * Nonzero while a bind pass is pending; guarded by a lock on this object.
     */
    private long dirtyFlags;

    public FeedbackRatingBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots: slot 0 for the root plus slots 1 to 15 from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Ids are written with the full R class name, which names the same class as the import.
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.all_stars_cl, 1);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.feedback_submitted_tv, 2);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.rate_tv, 3);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.quality_tv, 4);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.stars_cl, 5);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.one_rating_Iv, 6);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.very_bad_tv, 7);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.two_rating_Iv, 8);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.bad_tv, 9);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.three_rating_Iv, 10);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.average_tv, 11);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.four_rating_Iv, 12);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.good_tv, 13);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.five_rating_Iv, 14);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.very_good_tv, 15);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No variables exist, so binding only clears the dirty flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; any nonzero value counts as pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private FeedbackRatingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from table order: slot 1 goes first, slot 11 second and slot 9 third,
        // so the list follows the parent's parameters, not the ids.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[2], (ImageView) bindings[14], (ImageView) bindings[12], (TextView) bindings[13], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[5], (ImageView) bindings[10], (ImageView) bindings[8], (TextView) bindings[7], (TextView) bindings[15]);
        // Every bit dirty until invalidateAll below sets the flags to 1.
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.rootCard = materialCardView;
        // Clears the root tag mapBindings matched, before setRootTag stores this binding on the
        // view.
        materialCardView.setTag(null);
        setRootTag(view);
        // Last step, so the scheduled bind pass sees all fields assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every one is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0.
        return false;
    }
}
