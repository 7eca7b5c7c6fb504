/*
 * Binds a share card layout to FourTextImageBinding: a ConstraintLayout root with two divider
 * views, two ImageViews and three TextViews. The public constructor maps eight slots by id, and
 * the private constructor passes seven to the superclass, keeps the root in its own field, clears
 * its tag and tags it with this binding. No variables or observed fields exist, so a rebind only
 * clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TestShareBinding extends FourTextImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_first, 1);
        sViewsWithIds.put(R.id.divider_second, 2);
        sViewsWithIds.put(R.id.testbook_logo, 3);
        sViewsWithIds.put(R.id.test_name_share_tv, 4);
        sViewsWithIds.put(R.id.test_details_tv, 5);
        sViewsWithIds.put(R.id.new_trophy_iv, 6);
        // Slots 1 to 7 come from this table; slot 0 is the root, so the array holds 8.
        sViewsWithIds.put(R.id.testbook_join_tv, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    public TestShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
    private TestShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind is requested only after every field is set.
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
