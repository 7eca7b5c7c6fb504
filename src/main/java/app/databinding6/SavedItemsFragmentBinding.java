/*
 * Concrete binding that reads the same eleven-slot layout structure as SavedItemsContentBinding,
 * with identical include and id tables, but passes the views to ShimmerListBaseBinding. After the
 * super call it works through the inherited fields: includedHeader, includedBanner, includedEmpty
 * and includedNoItem are linked, executed, checked and invalidated as children, and shimmerLayout
 * has its tag cleared. A single dirty flag plus these four children decide whether a binding pass
 * is due.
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

public class SavedItemsFragmentBinding extends ShimmerListBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven entries: the root in slot 0, a tagged frame in slot 1, includes in slots 3 to 6,
        // and id views in slots 2 and 7 to 10.
        sIncludes =
                new IncludedLayouts(11);
        // The four includes hang off the root and take slots 3 to 6 in the listed order; two
        // layouts resolve through another package's R class.
        sIncludes.setIncludes(
                0,
                new String[] {"item_no_saved_item", "empty_state_no_network", "empty_state_error", "custom_snackbar_undo"},
                new int[] {3, 4, 5, 6},
                new int[] {R.layout.item_no_saved_item, com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, R.layout.custom_snackbar_undo});
        // Slot 2 holds includeShimmer, and slots 7 to 10 hold the other four ids.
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

    public SavedItemsFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 11 leaves room for slot 10, the highest one used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SavedItemsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared, one per included binding. The slot casts must match the
        // tables above or construction fails with ClassCastException.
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
        // Each of the four inherited child bindings is registered with this binding as its
        // container before invalidateAll uses them.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedBanner);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedEmpty);
        // Removes the layout marker from the shimmer frame, as is done for the root above.
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.includedNoItem);
        setRootTag(root);
        // Runs after all children are linked, since it invalidates each of them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the children execute, so any invalidation during their run is not lost.
            mDirtyFlags = 0;
        }
        // Each child binding runs its own pending work, in this order.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedEmpty);
        executeBindingsOn(includedBanner);
        executeBindingsOn(includedNoItem);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Outside the lock, the children are asked one by one, and any pending child makes
            // this binding pending.
            if (includedHeader.hasPendingBindings()) {
                return true;
            }
            if (includedEmpty.hasPendingBindings()) {
                return true;
            }
            if (includedBanner.hasPendingBindings()) {
                return true;
            }
            if (includedNoItem.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 16 equals 1 << 4, one bit past the four local fields; it keeps the binding
            // pending until the next executeBindings.
            mDirtyFlags = 16;
        }
        includedHeader.invalidateAll();
        includedEmpty.invalidateAll();
        includedBanner.invalidateAll();
        includedNoItem.invalidateAll();
        // Scheduled after all four children are marked dirty.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can dirty this binding.
        return false;
    }
}
