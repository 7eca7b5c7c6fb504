/*
 * Binds a layout whose ConstraintLayout root includes three sub-layouts and holds a list and a
 * button, and feeds them into ListButtonBaseBinding. The static tables tell mapBindings which slot
 * each include and each view with an id fills. The private constructor casts the slots, links the
 * contained bindings and requests a first bind; after that, rebinding only forwards to those
 * contained bindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class AsmNavBinding extends ListButtonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings stays true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Binding slots 1-3 hold the included no-network, error and progress layouts
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, is the view that carries the includes; the layout names, slot numbers
        // and layout resources line up by position.
        sIncludes.setIncludes(
                0
                , new String[]{"empty_state_no_network", "empty_state_error", "progress_bar"}
                , new int[]{1, 2, 3}
                , new int[]{
                        R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar
                }
        );
        // Views with ids take slots 4 and 5, after the include slots, which is why six slots are
        // reserved.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.asm_nav_rv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.test.R.id.submit_test_mb, 5);
    }

    public AsmNavBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any contained binding also counts as pending here; it is checked after
        // the own flag and outside the lock.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return this.emptyState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single value 8 rather than all ones, then marks each contained binding
            // dirty before scheduling one rebind.
            this.mDirtyFlags = 8;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }

    private AsmNavBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slots are handed over in the base constructor's parameter order, not slot order; 3 is
        // the observed-field count given to ViewDataBinding.
        super(bindingComponent
                , root
                , 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (app.layouts.EmptyStateBinding) bindings[2]
                , (app.layouts.RetryLayoutBinding) bindings[1]
                , (app.layouts.ProgressBinding) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
        );
        setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        // Comes last because it calls into header, footer and emptyState, which must be linked by
        // this point.
        invalidateAll();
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
