/*
 * Binds a test questions screen that has no binding expressions. The root maps into six slots:
 * three included layouts and two id-mapped views, all passed to the parent by position. The
 * included bindings emptyState, toolbar and shimmerLoading are registered as children, and every
 * rebind, invalidation and pending check handles them in that order. This object's own dirty mask
 * is guarded by its lock.
 */
package app.test.databinding;

import app.layouts.EmptyStateBinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

import app.layouts.RetryLayoutBinding;

public class TestQuestionsBinding2 extends InstructionsFooterBinding {
    /**
     * Created here so that the later static block can fill it. Static initializers run in source
     * order, so this creation must stay ahead of the block that calls setIncludes.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.fragment_test_questions_rv, 4);
        viewIdsMap.put(com.dornerio.tbapp.test.R.id.save_and_next_mb, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The includes attach to the root (slot 0) and fill slots 1 to 3, leaving 4 and 5 for the
        // id-mapped recycler and button: 1 + 3 + 2 = 6 slots.
        includedLayouts.setIncludes(0,
            new String[] {"empty_state_no_network", "empty_state_error", "item_single_comp_shimmer_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.empty_state_no_network,
            R.layout.empty_state_error, com.dornerio.tbapp.test.R.layout.item_single_comp_shimmer_loading});
    }
    public TestQuestionsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    @SuppressLint({"RestrictedApi", "synthetic"})
    private TestQuestionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give the invalidate bit 0x8. The casts read slots 2, 4, 1, 3 and 5 in
        // parameter order, so each slot number must match its type.
        super(bindingComponent, root, 3, (EmptyStateBinding) bindings[2], (RecyclerView) bindings[4], (RetryLayoutBinding) bindings[1], (QuestionStatusBinding) bindings[3], (MaterialButton) bindings[5]);
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setContainedBinding(this.shimmerLoading);
        setRootTag(root);
        // This runs after the -1 initializer, so the mask starts at 0x8 with a rebind queued.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own mask is cleared before the children run, so an invalidation during their
            // pass still leaves work recorded.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbar);
        executeBindingsOn(shimmerLoading);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        emptyState.invalidateAll();
        toolbar.invalidateAll();
        shimmerLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (shimmerLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
