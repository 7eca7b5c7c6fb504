/*
 * Maps an inflated card layout into a seven-slot array, casts the six id-mapped views in slot
 * order for the base class, then raises the dirty flag so a rebind is requested. No variables or
 * observed fields exist, so a rebind only resets that flag under the instance lock.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding2.CardBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout tbselect_know_your_teachers_item: the views of CardBaseBinding in its order, no variables.
 */
public class TbselectKnowYourTeachersItemBinding extends CardBaseBinding {
    /**
     * Each id's slot decides which constructor argument receives that view; slots 1 to 6 follow
     * the base-class parameter order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
    }

    private long mDirtyFlags = -1L;

    public TbselectKnowYourTeachersItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TbselectKnowYourTeachersItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (com.google.android.material.card.MaterialCardView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, so any earlier value is replaced by the single bit.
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
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported as needing a rebind.
        return false;
    }
}
