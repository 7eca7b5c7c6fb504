/*
 * Gives NavRecyclerSubmitBinding its recycler view and two text views, looked up by id, and binds
 * no data to them. The id table sets their slots and the constructor casts them in that order for
 * the base. The rebind cycle is one dirty bit: invalidateAll sets it and requests a pass,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.test.databinding.NavRecyclerSubmitBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_test_attempt_navigation: the views of NavRecyclerSubmitBinding in its order, no variables.
 */
public class NavSubmitBindingImpl extends NavRecyclerSubmitBinding {
    /**
     * nav_recycler, submit_section_text and submit_test_text take slots 1 to 3; with the root in
     * slot 0 that makes the four slots requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_recycler, 1);
        sViewsWithIds.put(R.id.submit_section_text, 2);
        sViewsWithIds.put(R.id.submit_test_text, 3);
    }

    private long mDirtyFlags = -1L;

    public NavSubmitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NavSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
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
