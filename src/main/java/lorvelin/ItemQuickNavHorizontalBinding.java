/*
 * Finds a RecyclerView and its NestedScrollableHost wrapper in the inflated item and passes them
 * to NestedHostBaseBinding. After the constructor clears the root's tag and registers the binding,
 * the dirty flag is the only state, and executeBindings just resets it.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.NestedHostBaseBinding;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

/**
 * Binding of layout item_quick_nav_horizontal: the views of NestedHostBaseBinding in its order, no variables.
 */
public class ItemQuickNavHorizontalBinding extends NestedHostBaseBinding {
    /**
     * horizontal_recycler goes to slot 1 and host_view to slot 2, which gives the three-slot array
     * requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontal_recycler, 1);
        sViewsWithIds.put(R.id.host_view, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemQuickNavHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemQuickNavHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order RecyclerView, then NestedScrollableHost must match the superclass
        // constructor's parameters; the differing casts would throw ClassCastException if the two
        // slots were swapped.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (NestedScrollableHost) bindings[2]);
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

    /**
     * Returns false for any field id, so no observable change can trigger a rebind; the base class
     * was also told to track 0 fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
