/*
 * Binds the filter item layout. mapBindings fills a three-slot array with the CardView root in
 * slot 0, filterName_TV in slot 1 and crossAddButton_IV in slot 2, and the private constructor
 * casts each slot into the base fields. There are no includes, variables or observed fields, so
 * the dirty mask is the binding's only state.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FilterItemBinding extends FilterItemBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.filterName_TV, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.crossAddButton_IV, 2);
    }

    public FilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the base constructor takes the ImageView before the TextView
        // and the card.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Clears the mask and does nothing else, so a rebind applies no values to the views.
        synchronized(this) {
            dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is non-zero, so the binding reports a pending rebind until executeBindings
            // clears it.
            dirtyBits = 0x1L;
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
