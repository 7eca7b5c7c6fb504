/*
 * Binds a date card layout whose root is a material card. The public constructor walks the view
 * tree once into an array of views, and the private constructor casts each slot into the six
 * base-class fields. The layout declares no variables and no observable fields, so the rebind
 * cycle only sets and clears mDirtyFlags under the instance lock.
 */
package app.classes.bindings;

import android.view.View;

import com.dornerio.tbapp.masterclass.R;

public class CardDateBinding extends app.classes.bindings.CardDateBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * ids start at 1, and the array size of 7 is one root plus these six ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_date_month, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_month, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_notification, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }

    // views
    private final com.google.android.material.card.MaterialCardView rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * It is read and written only under the lock because Java does not make plain long writes
     * atomic across threads.
     */
    private long mDirtyFlags = -1L;

    public CardDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Chaining through this(...) builds the view array before the superclass constructor runs,
        // which is needed because the views are passed up as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: tv_date was put at 2, so bindings[2] becomes tvDate.
        // Zero local fields are tracked.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings read from the root view, then setRootTag stores this
        // binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
