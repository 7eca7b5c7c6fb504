/*
 * Binds the notes card layout, which has ids but no expressions. mapBindings uses the static table
 * to fill a 17-slot array. The constructor hands slots 1 to 16 to NotesCardBaseBinding and keeps
 * slot 0 as the root ConstraintLayout. Rebind passes only clear the dirty flag, and no variable or
 * field change is accepted, so the binding works purely as typed access to the card's views.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class NotesCardBindingImpl extends NotesCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and has no entry, so 16 ids plus the root give the array size 17
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_oval_iv, 1);
        sViewsWithIds.put(R.id.locked_iv, 2);
        sViewsWithIds.put(R.id.timeline_iv, 3);
        sViewsWithIds.put(R.id.entity_count_tv, 4);
        sViewsWithIds.put(R.id.notes_item_cv, 5);
        sViewsWithIds.put(R.id.practice_logo_cv, 6);
        sViewsWithIds.put(R.id.notes_logo_cl, 7);
        sViewsWithIds.put(R.id.notes_logo_iv, 8);
        sViewsWithIds.put(R.id.entity_type_tv, 9);
        sViewsWithIds.put(R.id.notes_name_tv, 10);
        sViewsWithIds.put(R.id.notes_description_tv, 11);
        sViewsWithIds.put(R.id.start_activity_cl, 12);
        sViewsWithIds.put(R.id.notes_cta_tv, 13);
        sViewsWithIds.put(R.id.start_entity_iv, 14);
        sViewsWithIds.put(R.id.auto_start_timer_cl, 15);
        sViewsWithIds.put(R.id.quiz_start_pb, 16);
    }
    // views
    private final ConstraintLayout rootLayout;
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public NotesCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: R.id.notes_item_cv maps to 5, so that card is read from bindings[5] and passed
        // as itemCard.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NotesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow NotesCardBaseBinding's parameter order. Each cast must match the
        // view type the layout declares for that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root so it can be retrieved from the inflated view.
        setRootTag(root);
        // Sets one dirty bit and schedules a pass.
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
            // The flag starts at -1, so a pass is pending from creation until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no values to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
