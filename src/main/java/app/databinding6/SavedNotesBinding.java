/*
 * Concrete binding for a layout with a ConstraintLayout root, a RecyclerView and a plain View
 * found by id, with no includes and no variables. mapBindings fills a three-slot array, and the
 * private constructor passes slot 2 as savedList and slot 1 as emptyView to SavedListBinding. The
 * dirty flag only tracks whether a binding pass is still due.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.saved_module.R;

public class SavedNotesBinding extends SavedListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds ;
    static {
        // layout_empty_state goes to slot 1 and fragment_saved_notes_rv to slot 2, the same
        // indices the private constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_empty_state, 1);
        sViewsWithIds.put(R.id.fragment_saved_notes_rv, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SavedNotesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root plus the two id views; there are no includes, so sIncludes
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SavedNotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The RecyclerView argument comes first even though it occupies the
        // higher slot.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a binding pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so this flag is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 0x1 is 1 << 0, the single flag bit when there are no local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never dirty the binding.
        return false;
    }
}
