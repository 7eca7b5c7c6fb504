/*
 * Wraps a layout that hosts one ComposeView. mapBindings places the root in slot 0 and
 * compose_view in slot 1, and the private constructor hands that view to the ComposeBinding base.
 * No variables exist, so invalidateAll and executeBindings only set and clear the dirty flag. This
 * class puts no content into the ComposeView.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * ComposeBinding for pro_pitch_tests_viewholder: the root and the views below by id; no variables.
 */
public class ComposeHostBindingImpl extends ComposeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.compose_view, 1);
    }

    private long mDirtyFlags = -1;

    public ComposeHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 covers the root plus compose_view; a higher slot in sViewsWithIds would need a
        // larger size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ComposeHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ComposeView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings runs, because mDirtyFlags
            // starts at -1 and invalidateAll sets it to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
