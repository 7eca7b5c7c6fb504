/*
 * Binds a card layout with no variables to six child views: three images and three texts. The card
 * root itself is kept in a private field. The public constructor has mapBindings fill a seven-slot
 * array from VIEW_IDS, and the private constructor passes slots 1 to 6 to the superclass. A dirty
 * flag guarded by this object's lock records whether a rebind is pending. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class QuestionCardBinding extends ItemStatsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots start at 1 because mapBindings puts the root card in slot 0, which gives an array
        // of 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.question_number_tv, 1);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.tips_flash_iv, 2);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.speed_iv, 3);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.student_count_tv, 4);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.bookmark_iv, 5);
        VIEW_IDS.put(com.dornerio.tbapp.test.R.id.question_tv, 6);
    }

    /**
     * Slot 0 of the bindings array; it is held here because the superclass receives only the child
     * views.
     */
    private final MaterialCardView cardView;
    private long dirtyFlags;

    public QuestionCardBinding(DataBindingComponent bindingComponent, View componentRoot) {
        this(bindingComponent, componentRoot, mapBindings(bindingComponent, componentRoot, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables feed these views, so the rebind only clears the flag.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Called after the lock is released and schedules executeBindings through the base class.
        requestRebind();
    }

    private QuestionCardBinding(DataBindingComponent bindingComponent, View componentRoot, Object[] bindings) {
        // Images come from slots 5, 3 and 2, and texts from 1, 6 and 4, in the superclass
        // parameter order. A view of another type throws ClassCastException.
        super(bindingComponent, componentRoot, 0, (ImageView)bindings[5], (TextView)bindings[1], (TextView)bindings[6], (ImageView)bindings[3], (TextView)bindings[4], (ImageView)bindings[2]);
        // Replaced with 1 by the invalidateAll call below.
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView)bindings[0];
        // Clears the card's plain tag; setRootTag then stores this binding on the root view so the
        // view can lead back to it.
        this.cardView.setTag((Object)null);
        this.setRootTag(componentRoot);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }
}
