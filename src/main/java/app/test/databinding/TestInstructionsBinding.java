/*
 * Binds an instructions screen made of a root ConstraintLayout, seven views found by id and four
 * included layouts, each with its own binding. The static block registers the four includes in
 * slots 1 to 4 under the root and the seven ids in slots 5 to 11, so mapBindings fills a 12-slot
 * array. The private constructor passes the slots to the parent and registers each included
 * binding as contained in this one. executeBindings, hasPendingBindings and invalidateAll act on
 * this binding and then forward to all four included bindings, so a rebind here also refreshes
 * every include.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.IconTextBindingBase;
import app.layouts.RetryLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

public class TestInstructionsBinding extends ButtonListBinding {

    /**
     * Describes the four included layouts; mapBindings uses it to create a binding for each of
     * them.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * The root ConstraintLayout from slot 0.
     */
    private final ConstraintLayout rootLayout7;
    /**
     * Nonzero while this binding itself has a pending pass; the included bindings keep their own
     * flags.
     */
    private long dirtyFlags;

    public TestInstructionsBinding(DataBindingComponent bindingComponent, View view) {
        // 12 slots: the root, four includes in 1 to 4 and seven ids in 5 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, viewIds));
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(12);
        includes = layouts;
        // Index 0 means the includes sit directly under the root; the tag names, slots and layout
        // ids line up by position, so the first name goes with slot 1 and the first layout. The
        // first three layouts come from the imported R class and the fourth from the test module's
        // R class.
        layouts.setIncludes(0, new String[]{"toolbar_test_instruction", "empty_state_no_network", "empty_state_error", "item_test_attempt_shimmer_loading"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.toolbar_test_instruction, R.layout.empty_state_no_network, R.layout.empty_state_error, com.dornerio.tbapp.test.R.layout.item_test_attempt_shimmer_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Plain views start at slot 5, after the four include slots.
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.fragment_test_instructions_rv, 5);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.select_language_cv, 6);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.selected_lang_tv, 7);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.drop_down_iv, 8);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.optional_section_rv, 9);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.agree_and_continue_mb, 10);
        sparseIntArray.put(com.dornerio.tbapp.test.R.id.live_test_not_started, 11);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the included bindings run, so a new
            // invalidate arriving meanwhile sets it again instead of being lost.
            this.dirtyFlags = 0L;
        }
        // Runs any pending work in each included binding now rather than waiting for its own
        // scheduled pass.
        ViewDataBinding.executeBindingsOn(this.bottomInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.emptyStateInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: after this binding's own flag, it is pending if any of the
        // four includes is.
        if (this.bottomInclude.hasPendingBindings() || this.footerInclude.hasPendingBindings() || this.headerInclude.hasPendingBindings() || this.emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 4, the value this class writes on invalidation instead of the 1 used by
            // the other bindings.
            this.dirtyFlags = 16;
        }
        // Invalidates each include too, so a full rebind here refreshes their views as well.
        this.bottomInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.emptyStateInclude.invalidateAll();
        requestRebind();
    }

    private TestInstructionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 4 counts the included bindings. Slots 1 to 4 are cast to binding
        // types, not views; slot 1 comes last, and a mismatched type throws ClassCastException.
        super(bindingComponent, view, 4, (MaterialButton) bindings[10], (ImageView) bindings[8], (EmptyStateBinding) bindings[3], (RecyclerView) bindings[5], (MaterialButton) bindings[11], (RetryLayoutBinding) bindings[2], (RecyclerView) bindings[9], (ShimmerPlaceholderBinding) bindings[4], (ConstraintLayout) bindings[6], (TextView) bindings[7], (IconTextBindingBase) bindings[1]);
        this.dirtyFlags = -1L;
        // Registering the include as contained ties it to this binding as its parent.
        setContainedBinding(this.headerInclude);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout7 = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.emptyStateInclude);
        setContainedBinding(this.bottomInclude);
        setRootTag(view);
        // The first rebind is requested after all four includes are registered, so the
        // invalidation reaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing observed here reports a change.
        return false;
    }
}
