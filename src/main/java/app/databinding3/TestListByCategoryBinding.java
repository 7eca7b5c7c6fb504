/*
 * Connects the empty view, refresh layout and list of fragment_tests_by_category to
 * RefreshableListBinding. mapBindings fills a four-slot array from the id table, and the private
 * constructor casts slots 1 to 3 to the base's parameter types. There are no variables, so a
 * rebind only clears mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings read
 * and write under the object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_tests_by_category: the views of RefreshableListBinding in its order, no variables.
 */
public class TestListByCategoryBinding extends RefreshableListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    private long mDirtyFlags = -1L;

    public TestListByCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4 is the root in slot 0 plus the three slots the id table assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TestListByCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (SwipeRefreshLayout) bindings[2],
                (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still pending; the library skips executeBindings
            // when this method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
}
