/*
 * Concrete binding for a layout with a ConstraintLayout root, two included layouts and one
 * RecyclerView found by id. mapBindings fills a four-slot array: slot 0 is the root, slots 1 and 2
 * are the includes, and slot 3 is the list. The private constructor passes the NoItemBinding from
 * slot 2 into snackbarInclude and the SnackbarBinding from slot 1 into itemInclude. Both children
 * are then linked, invalidated, checked and executed alongside this binding's own dirty flag.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.saved_module.R;

public class SavedSubjectsBinding extends SavedSubjectsListBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four entries cover the root, the two includes and the one id view.
        sIncludes =
                new IncludedLayouts(4);
        // custom_snackbar_undo takes slot 1 and item_no_saved_item slot 2, both under the root.
        sIncludes.setIncludes(
                0,
                new String[] {"custom_snackbar_undo", "item_no_saved_item"},
                new int[] {1, 2},
                new int[] {R.layout.custom_snackbar_undo, R.layout.item_no_saved_item});
        sViewsWithIds = new SparseIntArray();
        // The single id view takes slot 3, the last slot.
        sViewsWithIds.put(R.id.fragment_saved_questions_subjects_rv, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SavedSubjectsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 matches the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SavedSubjectsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, one per include.
        super(bindingComponent, root, 2
            , (NoItemBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (SnackbarBinding) bindings[1]
            );
        // Each included binding is linked to this one as its container before invalidateAll
        // reaches into it.
        setContainedBinding(this.snackbarInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.itemInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the children run, so an invalidation during their run is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemInclude);
        executeBindingsOn(snackbarInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Either child still pending makes this binding pending.
            if (itemInclude.hasPendingBindings()) {
                return true;
            }
            if (snackbarInclude.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 4 is 1 << 2, the bit above the two local fields.
            mDirtyFlags = 4;
        }
        itemInclude.invalidateAll();
        snackbarInclude.invalidateAll();
        // Requested after both children are marked, so the coming pass finds them dirty.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing marks the binding dirty.
        return false;
    }
}
