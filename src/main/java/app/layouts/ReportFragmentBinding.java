/*
 * Builds a ReportFragmentBaseBinding from an inflated root. mapBindings fills an 11-slot array
 * using an include table and an id table, and the private constructor casts the slots into the
 * base fields, keeping the inner ConstraintLayout in a private field. The three included bindings
 * are registered as children; invalidateAll, hasPendingBindings and executeBindings each handle
 * the private dirty mask and then forward to all three. Nothing else is bound, so a rebind clears
 * the mask and runs the children.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ReportFragmentBinding extends ReportFragmentBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(11);
        // The view in slot 1 holds three includes: empty_state_no_network goes to slot 3,
        // empty_state_error to slot 4 and progress_bar to slot 5. The constructor casts them to
        // RetryLayoutBinding, EmptyStateBinding and ProgressBinding.
        sIncludes.setIncludes(1, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar"},
            new int[]{3, 4, 5}, new int[]{com.dornerio.tbapp.ui.R.layout.empty_state_no_network, com.dornerio.tbapp.ui.R.layout.empty_state_error, com.dornerio.tbapp.ui.R.layout.progress_bar});
        // The id table covers slot 2 and slots 6 to 10. Slot 0 is the root ScrollView, slot 1 the
        // ConstraintLayout holding the includes, and slots 3 to 5 come from the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.divider, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.report_question_title_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.report_fragment_rv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.edit_box, 8);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.send_iv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.divider2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReportFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one, and matches the include table's size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReportFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count given to ViewDataBinding. The arguments follow the base
        // constructor order; for example the root in slot 0 arrives as scrollView.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (EmptyStateBinding) bindings[4]
            , (RetryLayoutBinding) bindings[3]
            , (ProgressBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            );
        setContainedBinding(emptyStateError);
        // The inner layout at slot 1 has no base-class field, so it is cast to ConstraintLayout
        // and stored here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(emptyStateNoNetwork);
        setContainedBinding(progressBar);
        // The tags are cleared on both the root ScrollView and the inner layout.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyBits = 0;
        }
        // The children run after the mask is cleared and outside the lock, in the same order they
        // are invalidated.
        executeBindingsOn(emptyStateNoNetwork);
        executeBindingsOn(emptyStateError);
        executeBindingsOn(progressBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        // Pending work in any of the three children keeps this binding pending.
        if (emptyStateNoNetwork.hasPendingBindings()) {
            return true;
        }
        if (emptyStateError.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is non-zero, so hasPendingBindings reports pending work until executeBindings
            // zeroes the mask.
            dirtyBits = 0x8L;
        }
        // All three children are invalidated before requestRebind, so the scheduled pass finds
        // them dirty.
        emptyStateNoNetwork.invalidateAll();
        emptyStateError.invalidateAll();
        progressBar.invalidateAll();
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
