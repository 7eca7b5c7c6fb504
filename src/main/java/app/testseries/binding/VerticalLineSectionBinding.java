/*
 * Binds the vertical-line section layout. mapBindings fills three slots: the root ConstraintLayout
 * at 0, vertical_line at 1 and section_title_tv at 2. The private constructor passes slot 2 as the
 * title and slot 1 as the line, and keeps the root itself. No variables exist, so only a pending
 * flag is tracked.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class VerticalLineSectionBinding extends VerticalLineBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_line, 1);
        sViewsWithIds.put(R.id.section_title_tv, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootContainer;
    private long mDirtyFlags = -1L;

    public VerticalLineSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the highest id index is 2, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so that hasPendingBindings reports true until the scheduled
            // executeBindings clears it; any non-zero value counts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private VerticalLineSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
                );
        this.mRootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag attaches this binding to
        // it.
        this.mRootContainer.setTag(null);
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
