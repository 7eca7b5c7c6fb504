/*
 * Binds the PririRia state layout, which includes a second layout for the empty state. mapBindings
 * fills eight slots: the FrameLayout root at 0, the include's own binding at 2 and the listed
 * views at the other indices. Because the included binding lives inside this one, executeBindings,
 * hasPendingBindings and invalidateAll each forward to emptyStateLayout after handling this
 * binding's own dirty flags.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class PririRiaStateBinding extends PririRiaBaseBinding {

    private final android.widget.FrameLayout mRootFrame;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight entries, one per slot; setIncludes says that inside slot 0 the
        // layout_empty_enrolled_tests include is inflated and its binding stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_empty_enrolled_tests"},
            new int[] {2},
            new int[] { R.layout.layout_empty_enrolled_tests});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_state, 1);
        sViewsWithIds.put(R.id.imageView12, 3);
        sViewsWithIds.put(R.id.cl_state_top_bg, 4);
        sViewsWithIds.put(R.id.back_iv, 5);
        sViewsWithIds.put(R.id.state_title_tv, 6);
        sViewsWithIds.put(R.id.enrolled_tests_rv, 7);
    }
    private long mDirtyFlags = -1L;

    public PririRiaStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work right after clearing this one's flags, so one
        // pass updates both.
        executeBindingsOn(emptyStateLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or the included one still has work.
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Marks the child dirty first so the single rebind requested next covers both bindings.
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    private PririRiaStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the other bindings in this package pass 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (app.testseries.binding.TitleTextBase) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[6]
                );
        // Links the included binding to this one so that its rebind requests are routed through
        // this parent.
        setContainedBinding(this.emptyStateLayout);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        setRootTag(root);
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
