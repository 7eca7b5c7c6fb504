/*
 * Maps the instructions screen into twelve slots and hands them to ButtonListBinding in the order
 * its constructor takes them, which is not slot order. Apart from this binding's dirty bit, the
 * four contained bindings are the only state. invalidateAll, hasPendingBindings and
 * executeBindings each visit them in one fixed order. They are registered as contained before
 * invalidateAll so that their rebind requests pass through this binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.layouts.EmptyStateBinding;
import app.layouts.IconTextBindingBase;
import app.layouts.RetryLayoutBinding;
import app.test.databinding.ButtonListBinding;
import app.test.databinding.ShimmerPlaceholderBinding;
import com.dornerio.tbapp.test.R;

/**
 * Binding of layout fragment_test_instructions (TestInstructionsFragment reads it as
 * ButtonListBinding): four included layouts (error, no network, loading shimmer, toolbar) under the
 * root and the screen's own views. No variables.
 */
public class TestInstructionsBindingImpl extends ButtonListBinding {
    /**
     * Twelve must equal the array size requested from mapBindings: 1 root, 4 includes and 7 ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the includes take slots 1 to 4, the views slots 5 to 11.
        sIncludes.setIncludes(0,
                new String[]{"empty_state_error", "empty_state_no_network", "item_test_attempt_shimmer_loading", "toolbar_test_instruction"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.empty_state_error, R.layout.empty_state_no_network,
                        R.layout.item_test_attempt_shimmer_loading, R.layout.toolbar_test_instruction});
        // Each id's slot is read by exactly one cast in the constructor. For example, slot 9
        // (recycler_view) becomes the second RecyclerView argument, after slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_button, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.second_button, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.title_text, 11);
    }
    /**
     * Starts fully dirty; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TestInstructionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments follow the base constructor's parameter order, so the included slots 1 to 4
     * are interleaved with the view slots; the IconTextBindingBase from slot 4 is the last
     * argument.
     */
    private TestInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for each included binding.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[5]
            , (ImageView) bindings[6]
            , (EmptyStateBinding) bindings[1]
            , (RecyclerView) bindings[7]
            , (MaterialButton) bindings[8]
            , (RetryLayoutBinding) bindings[2]
            , (RecyclerView) bindings[9]
            , (ShimmerPlaceholderBinding) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (IconTextBindingBase) bindings[4]);
        // The base class fixes which include each contained field holds. All four are registered
        // before invalidateAll so that their rebind requests reach this binding.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.emptyStateInclude);
        setContainedBinding(this.bottomInclude);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.emptyStateInclude.invalidateAll();
        this.bottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first contained binding with pending work.
        return this.headerInclude.hasPendingBindings() || this.footerInclude.hasPendingBindings()
                || this.emptyStateInclude.hasPendingBindings() || this.bottomInclude.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each contained binding's pending work runs within this pass, after this binding's bit is
        // cleared.
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.footerInclude);
        executeBindingsOn(this.emptyStateInclude);
        executeBindingsOn(this.bottomInclude);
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
