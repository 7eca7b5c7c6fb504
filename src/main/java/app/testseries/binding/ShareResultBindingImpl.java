/*
 * Builds a ShareResultBinding from an inflated view. mapBindings fills four slots: the root in
 * slot 0 and the test name, details and marks texts in slots 1 to 3, which the private constructor
 * casts in order into the base. No variables or observable fields exist, so the remaining methods
 * only set, report and clear a single dirty bit.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * ShareResultBinding for share_attempted_live_quiz_test_layout: the root and the views below by id; no variables.
 */
public class ShareResultBindingImpl extends ShareResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.test_name_share_tv, 1);
        sViewsWithIds.put(R.id.test_details_tv, 2);
        sViewsWithIds.put(R.id.marks_tv, 3);
    }

    private long mDirtyFlags = -1;

    public ShareResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 doubles as rootLayout, so it must be a ConstraintLayout or this cast
        // throws.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it; until it runs, hasPendingBindings
        // reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
