/*
 * Builds the saved study notes fragment binding, which combines four included layouts with three
 * plain views. mapBindings fills an eight-slot array: slots 1 to 4 hold the bindings of the
 * included layouts and slots 5 to 7 the views found by id. The constructor links each included
 * binding to this one. invalidateAll, hasPendingBindings and executeBindings each pass through to
 * all four, so one call refreshes the whole screen.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.dornerio.tbapp.saved_module.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout fragment_saved_study_notes, on NorraRioLayoutBase: four included layouts
 * (slots 1 to 4) and three views with ids, no variables.
 */
public class FragmentSavedDrariRoBinding extends NorraRioLayoutBase {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 must match the array size given to mapBindings; setIncludes at index 0 says
        // the includes sit directly under the root view, which holds slot 0.
        sIncludes = new IncludedLayouts(8);
        // The three arrays line up by position: the include named item_no_saved_item goes to slot
        // 1 and inflates R.layout.item_no_saved_item, and so on through custom_snackbar_undo at
        // slot 4.
        sIncludes.setIncludes(0,
                new String[] {"item_no_saved_item", "empty_state_error", "empty_state_no_network", "custom_snackbar_undo"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.item_no_saved_item, R.layout.empty_state_error,
                        R.layout.empty_state_no_network, R.layout.custom_snackbar_undo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.shimmer_layout, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentSavedDrariRoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSavedDrariRoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count passed to the base class. Slot 1 is cast to
        // NoItemBinding, 2 to EmptyStateBinding, 3 to RetryLayoutBinding and 4 to SnackbarBinding,
        // so each included layout must inflate to that binding type.
        super(bindingComponent, root, 4
                , (NoItemBinding) bindings[1]
                , (EmptyStateBinding) bindings[2]
                , (RecyclerView) bindings[5]
                , (View) bindings[6]
                , (RetryLayoutBinding) bindings[3]
                , (ShimmerFrameLayout) bindings[7]
                , (SnackbarBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Making this binding the container lets a rebind request from an included binding reach
        // this one.
        setContainedBinding(headerInclude);
        setContainedBinding(snackbarInclude);
        setContainedBinding(filterButtonBase);
        setContainedBinding(itemInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks every included binding dirty too, since this binding's own flag does not cover
        // their content.
        headerInclude.invalidateAll();
        snackbarInclude.invalidateAll();
        filterButtonBase.invalidateAll();
        itemInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or any included binding has its own pending work; the
        // || stops at the first true.
        return headerInclude.hasPendingBindings() || snackbarInclude.hasPendingBindings()
                || filterButtonBase.hasPendingBindings() || itemInclude.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work right after this one's, in a fixed order.
        executeBindingsOn(headerInclude);
        executeBindingsOn(snackbarInclude);
        executeBindingsOn(filterButtonBase);
        executeBindingsOn(itemInclude);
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
