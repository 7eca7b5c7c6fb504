/*
 * Binds a layout with three item views and four pairs of count and label TextViews to
 * MultiTextGridBinding. The public constructor maps twelve slots from the id table and passes
 * eleven of them to the superclass in its parameter order, keeping slot 0, the ConstraintLayout
 * root, in its own field. Nothing is bound from data, so executeBindings only clears the dirty
 * flag and setVariable rejects every id.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TestItemCountsBinding extends MultiTextGridBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_one, 1);
        sViewsWithIds.put(R.id.item_two, 2);
        sViewsWithIds.put(R.id.item_three, 3);
        sViewsWithIds.put(R.id.item_one_count_tv, 4);
        sViewsWithIds.put(R.id.item_one_tv, 5);
        sViewsWithIds.put(R.id.item_two_count_tv, 6);
        sViewsWithIds.put(R.id.item_two_tv, 7);
        sViewsWithIds.put(R.id.item_three_count_tv, 8);
        sViewsWithIds.put(R.id.item_three_tv, 9);
        sViewsWithIds.put(R.id.item_four_count_tv, 10);
        // Eleven ids fill slots 1 to 11; with the root at slot 0 the array needs 12.
        sViewsWithIds.put(R.id.item_four_tv, 11);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    public TestItemCountsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private TestItemCountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mBoundView0.setTag(null);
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
