/*
 * Concrete binding for a layout with a ConstraintLayout root, a tagged shimmer frame, four
 * included layouts and five views found by id. The public constructor has mapBindings fill an
 * eleven-slot array, and the private constructor casts each slot into SavedItemsContentBase's
 * fields and links the four included bindings as children. The flag and the children move
 * together: invalidateAll marks all of them and schedules a rebind, hasPendingBindings is true if
 * any is pending, and executeBindings clears the flag and runs each child.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.saved_module.R;

public class SavedItemsContentBinding extends SavedItemsContentBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the array size used below. Slot 0 is the root, slot 1 the shimmer frame
        // (tagged in the layout, not listed by id), slots 3 to 6 the includes, and slots 2 and 7
        // to 10 the id views.
        sIncludes =
                new IncludedLayouts(11);
        // All four includes are children of the root and take slots 3, 4, 5 and 6 in the listed
        // order. Two of their layouts come from another package's R class.
        sIncludes.setIncludes(
                0,
                new String[] {"item_no_saved_item", "empty_state_no_network", "empty_state_error", "custom_snackbar_undo"},
                new int[] {3, 4, 5, 6},
                new int[] {R.layout.item_no_saved_item, com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, R.layout.custom_snackbar_undo});
        // includeShimmer takes slot 2, and the remaining four ids fill slots 7 to 10, after the
        // include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeShimmer, 2);
        sViewsWithIds.put(R.id.searched_term, 7);
        sViewsWithIds.put(R.id.savedItemsRv, 8);
        sViewsWithIds.put(R.id.savedItemFilter, 9);
        sViewsWithIds.put(R.id.progress_bar_ll, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SavedItemsContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must exceed the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SavedItemsContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per included binding. Each argument is cast from a fixed slot, so
        // the tables above and this list must change together.
        super(bindingComponent, root, 4
            , (NoItemBinding) bindings[3]
            , (EmptyStateBinding) bindings[5]
            , (View) bindings[2]
            , (RetryLayoutBinding) bindings[4]
            , (LinearLayout) bindings[10]
            , (ShimmerFrameLayout) bindings[1]
            , (SnackbarBinding) bindings[6]
            , (MaterialButton) bindings[9]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            );
        // Every included binding is linked to this one as its container. These calls are
        // interleaved with root setup but all finish before invalidateAll.
        setContainedBinding(this.noSavedItemState);
        setContainedBinding(this.noNetworkState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorState);
        // Clearing the tags on the root and the shimmer frame removes the markers mapBindings used
        // to find them.
        this.shimmerFrame.setTag(null);
        setContainedBinding(this.snackbarUndo);
        setRootTag(root);
        // Comes last because it calls into all four children, which must be assigned by then.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so an invalidation made while the children execute survives.
            mDirtyFlags = 0;
        }
        // Each child evaluates its own pending expressions, in the order listed.
        executeBindingsOn(noSavedItemState);
        executeBindingsOn(errorState);
        executeBindingsOn(noNetworkState);
        executeBindingsOn(snackbarUndo);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Checked outside the lock and in sequence; the first pending child ends the check
            // with true.
            if (noSavedItemState.hasPendingBindings()) {
                return true;
            }
            if (errorState.hasPendingBindings()) {
                return true;
            }
            if (noNetworkState.hasPendingBindings()) {
                return true;
            }
            if (snackbarUndo.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 16 is 1 << 4, the bit above the four local fields; while it is set,
            // hasPendingBindings returns true.
            mDirtyFlags = 16;
        }
        noSavedItemState.invalidateAll();
        errorState.invalidateAll();
        noNetworkState.invalidateAll();
        snackbarUndo.invalidateAll();
        // Requested only after every child is marked, so the scheduled pass finds them all dirty.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }
}
